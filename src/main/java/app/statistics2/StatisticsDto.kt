package app.statistics2

import sa.c_2

/**
 * Every field is nullable; the mapper supplies defaults for missing values.
 */
data class StatisticsDto(
    @c_2("order_stats") val monthlyStatistics: List<MonthlyStatisticsDto>?,
    @c_2("totals") val total: TotalStatisticsDto?
) {
    data class MonthlyStatisticsDto(
        @c_2("year") val year: Int?,
        @c_2("month") val month: Int?,
        @c_2("count") val ordersCount: Int?,
        @c_2("sum") val totalOrdersPrice: String?,
        @c_2("avg") val averageOrderPrice: String?,
        @c_2("avg_address") val averageAddressPrice: String?
    )

    data class TotalStatisticsDto(
        @c_2("count") val ordersCount: Int?,
        @c_2("sum") val totalOrdersPrice: String?,
        @c_2("avg") val averageOrderPrice: String?,
        @c_2("avg_address") val averageAddressPrice: String?
    )
}
