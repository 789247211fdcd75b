/*
 * Builds same-day weight fee limits from a DTO, exposing maxWeightKg through MaxWeightSettings.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.SameDayWeightFeeSettingsDto

data class SameDayWeightFeeSettings(
    val defaultWeightKg: Int,
    override val maxWeightKg: Int,
    val isDefault: Boolean,
) : MaxWeightSettings {
    /**
     * Throws if any DTO field is null.
     */
    constructor(dto: SameDayWeightFeeSettingsDto) : this(
        dto.defaultWeightKg!!,
        dto.maxWeightKg!!,
        dto.isDefault!!,
    )
}
