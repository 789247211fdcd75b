/*
 * Gson-bound minimum price amounts kept as strings. The Kotlin names differ from the JSON keys;
 * for example, standardMinPrice reads scheduled_min_price_amount.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class MinPricesDto(
    @SerializedName("scheduled_min_price_amount")
    val standardMinPrice: String?,

    @SerializedName("asap_min_price_amount")
    val asapMinPrice: String?,

    @SerializedName("sameday_min_price_amount")
    val sameDayMinPrice: String?,

    @SerializedName("hyperlocal_min_price_amount")
    val hyperlocalMinPrice: String?,
)
