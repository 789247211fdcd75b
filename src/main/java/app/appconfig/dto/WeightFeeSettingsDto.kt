/*
 * One entry of the tariff's weight_fee_settings list; unlike SameDayWeightFeeSettingsDto, it adds
 * a vehicle type id and a fee amount string.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class WeightFeeSettingsDto(
    @SerializedName(value = "vehicle_type_id") val vehicleTypeId: Long?,
    @SerializedName(value = "default_weight_kg") val defaultWeightKg: Int?,
    @SerializedName(value = "max_weight_kg") val maxWeightKg: Int?,
    @SerializedName(value = "weight_fee_amount") val weightFeeAmount: String?,
    @SerializedName(value = "is_default") val isDefault: Boolean?
)
