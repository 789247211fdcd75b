/*
 * One entry of the sameday_weight_fee_settings list; weights are whole kilograms and every field
 * is nullable.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class SameDayWeightFeeSettingsDto(
    @SerializedName("default_weight_kg") val defaultWeightKg: Int?,
    @SerializedName("max_weight_kg") val maxWeightKg: Int?,
    @SerializedName("is_default") val isDefault: Boolean?
)
