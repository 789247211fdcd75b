/*
 * Maps the nullable statistics DTO to the Statistics model. Missing counts and amounts become
 * zero, and a missing month list becomes an empty list.
 */
package app.statistics2

import app.statistics.Statistics
import java.math.BigDecimal

fun StatisticsDto.toStatistics(): Statistics {
    // Null totals still produce a TotalStatistics, with zero count and zero amounts.
    return Statistics(
        monthlyStatistics = monthlyStatistics?.map {
            // A month entry without a year or month throws NullPointerException at !!.
            // toBigDecimal parses amount strings, so "12.50" becomes 12.50, null becomes zero and
            // non-numeric text throws NumberFormatException.
            Statistics.MonthlyStatistics(
                year = it.year!!,
                month = it.month!!,
                ordersCount = it.ordersCount ?: 0,
                totalOrdersPrice = if (it.totalOrdersPrice != null) it.totalOrdersPrice.toBigDecimal() else BigDecimal.ZERO,
                averageOrderPrice = if (it.averageOrderPrice != null) it.averageOrderPrice.toBigDecimal() else BigDecimal.ZERO,
                averageAddressPrice = if (it.averageAddressPrice != null) it.averageAddressPrice.toBigDecimal() else BigDecimal.ZERO
            )
        } ?: emptyList(),
        total = Statistics.TotalStatistics(
            ordersCount = total?.ordersCount ?: 0,
            totalOrdersPrice = if (total?.totalOrdersPrice != null) total.totalOrdersPrice.toBigDecimal() else BigDecimal.ZERO,
            averageOrderPrice = if (total?.averageOrderPrice != null) total.averageOrderPrice.toBigDecimal() else BigDecimal.ZERO,
            averageAddressPrice = if (total?.averageAddressPrice != null) total.averageAddressPrice.toBigDecimal() else BigDecimal.ZERO
        )
    )
}
