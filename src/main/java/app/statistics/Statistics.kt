/*
 * Immutable order statistics: a per-month breakdown keyed by year and month, plus totals with
 * order count, summed price and average prices per order and per address.
 */
package app.statistics

import java.math.BigDecimal

data class Statistics(
    val monthlyStatistics: List<MonthlyStatistics>,
    val total: TotalStatistics
) {
    data class MonthlyStatistics(
        val year: Int,
        val month: Int,
        val ordersCount: Int,
        val totalOrdersPrice: BigDecimal,
        val averageOrderPrice: BigDecimal,
        val averageAddressPrice: BigDecimal
    )

    data class TotalStatistics(
        val ordersCount: Int,
        val totalOrdersPrice: BigDecimal,
        val averageOrderPrice: BigDecimal,
        val averageAddressPrice: BigDecimal
    )
}
