package app.appconfig.dto

import sa.c_2

/**
 * Weight fee settings are keyed by vehicle type id, which may be null.
 */
data class WeightFeeSettingsDto(
    @c_2(value = "vehicle_type_id") val vehicleTypeId: Long?,
    @c_2(value = "default_weight_kg") val defaultWeightKg: Int?,
    @c_2(value = "max_weight_kg") val maxWeightKg: Int?,
    @c_2(value = "weight_fee_amount") val weightFeeAmount: String?,
    @c_2(value = "is_default") val isDefault: Boolean?
)
