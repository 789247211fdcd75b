package app.appconfig.dto

import sa.c_2

/**
 * Every field is nullable, so absent weights or default flag must be handled by callers.
 */
data class SameDayWeightFeeSettingsDto(
    @c_2("default_weight_kg") val defaultWeightKg: Int?,
    @c_2("max_weight_kg") val maxWeightKg: Int?,
    @c_2("is_default") val isDefault: Boolean?
)
