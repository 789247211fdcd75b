/*
 * Gson model of order statistics: a list of per-month entries plus totals. Every field is
 * nullable, and money amounts arrive as strings.
 */
package app.statistics2

import com.google.gson.annotations.SerializedName

data class StatisticsDto(
    @SerializedName("order_stats") val monthlyStatistics: List<MonthlyStatisticsDto>?,
    @SerializedName("totals") val total: TotalStatisticsDto?
) {
    /**
     * One month's orders, keyed by year and month; toStatistics turns the string amounts into
     * BigDecimal.
     */
    data class MonthlyStatisticsDto(
        @SerializedName("year") val year: Int?,
        @SerializedName("month") val month: Int?,
        @SerializedName("count") val ordersCount: Int?,
        @SerializedName("sum") val totalOrdersPrice: String?,
        @SerializedName("avg") val averageOrderPrice: String?,
        @SerializedName("avg_address") val averageAddressPrice: String?
    )

    /**
     * The same count and amount figures as a month entry, but without year and month.
     */
    data class TotalStatisticsDto(
        @SerializedName("count") val ordersCount: Int?,
        @SerializedName("sum") val totalOrdersPrice: String?,
        @SerializedName("avg") val averageOrderPrice: String?,
        @SerializedName("avg_address") val averageAddressPrice: String?
    )
}
