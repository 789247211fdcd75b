/*
 * Holds the default and maximum weight for one vehicle type, converted from its DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.HyperlocalWeightFeeSettingsDto

data class HyperlocalWeightFeeSettings(
    val vehicleTypeId: Long,
    val defaultWeightKg: Int,
    val maxWeightKg: Int,
    val isDefault: Boolean,
) {
    /**
     * Every DTO field is required; any null makes !! throw NullPointerException.
     */
    constructor(
        dto: HyperlocalWeightFeeSettingsDto
    ) : this(
        defaultWeightKg = dto.defaultWeightKg!!,
        maxWeightKg = dto.maxWeightKg!!,
        isDefault = dto.isDefault!!,
        vehicleTypeId = dto.vehicleTypeId!!
    )
}
