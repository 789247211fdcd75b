/*
 * Carries the same-day tariff that Gson fills from the annotated JSON keys; amounts stay strings,
 * and only the contactless fields are non-nullable.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class SameDayTariffDto(
    @SerializedName("max_insurance_amount") val maxInsuranceAmount: String?,
    @SerializedName("insurance_percent") val insurancePercent: Double?,
    @SerializedName("is_contactless_delivery_enabled") val isContactlessDeliveryEnabled: Boolean,
    @SerializedName("max_contactless_delivery_insurance_amount") val maxContactlessDeliveryInsuranceAmount: String
)
