/*
 * Maps a weight fee DTO to weight limits tied to a vehicle type id, sharing maxWeightKg through
 * MaxWeightSettings.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.WeightFeeSettingsDto

data class WeightFeeSettings(
    val vehicleTypeId: Long,
    val defaultWeightKg: Int,
    override val maxWeightKg: Int,
    val isDefault: Boolean,
) : MaxWeightSettings {
    /**
     * Null fields throw.
     */
    constructor(dto: WeightFeeSettingsDto) : this(
        dto.vehicleTypeId!!,
        dto.defaultWeightKg!!,
        dto.maxWeightKg!!,
        dto.isDefault!!,
    )
}
