/*
 * Checks StatisticsDto.toStatistics. Amounts arrive as strings and become BigDecimal, a null
 * amount or count becomes zero, and missing lists give an empty month list and zero totals. A
 * month without a year makes the mapping throw.
 */
package app.statistics2

import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StatisticsMapperTest {

    @Test
    fun monthsAndTotalsAreMappedAndMissingAmountsBecomeZero() {
        // The month's fields are given in order: year 2024, month 5, 3 orders, total price
        // "300.50", a null average order price and an average address price of "50".
        val dto = StatisticsDto(
            monthlyStatistics = listOf(
                StatisticsDto.MonthlyStatisticsDto(2024, 5, 3, "300.50", null, "50")
            ),
            total = StatisticsDto.TotalStatisticsDto(null, "300.50", "100.17", null)
        )

        val statistics = dto.toStatistics()

        val month = statistics.monthlyStatistics.single()
        assertEquals(2024, month.year)
        assertEquals(5, month.month)
        assertEquals(3, month.ordersCount)
        // BigDecimal.equals compares scale as well, so "300.50" must keep its two decimals; 300.5
        // would not be equal.
        assertEquals(BigDecimal("300.50"), month.totalOrdersPrice)
        assertEquals(BigDecimal.ZERO, month.averageOrderPrice)
        assertEquals(BigDecimal("50"), month.averageAddressPrice)
        assertEquals(0, statistics.total.ordersCount)
        assertEquals(BigDecimal("100.17"), statistics.total.averageOrderPrice)
        assertEquals(BigDecimal.ZERO, statistics.total.averageAddressPrice)
    }

    @Test
    fun absentListsGiveNoMonthsAndZeroTotals() {
        // Both the month list and the totals are null here.
        val statistics = StatisticsDto(null, null).toStatistics()

        assertTrue(statistics.monthlyStatistics.isEmpty())
        assertEquals(0, statistics.total.ordersCount)
        assertEquals(BigDecimal.ZERO, statistics.total.totalOrdersPrice)
    }

    /**
     * A null year is not turned into zero as the amounts are: the mapping throws a
     * NullPointerException.
     */
    @Test(expected = NullPointerException::class)
    fun aMonthWithoutYearFailsTheMapping() {
        StatisticsDto(
            listOf(StatisticsDto.MonthlyStatisticsDto(null, 5, 1, null, null, null)),
            null
        ).toStatistics()
    }
}
