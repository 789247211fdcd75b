/*
 * Describes hyperlocal tariff availability and per-vehicle weight settings, built from the app
 * config DTO plus an already converted settings list.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.AppConfigDto

data class HyperlocalTariff(
    val isAvailable: Boolean,
    val isBannerAvailable: Boolean,
    val isThermoboxCheckboxEnabled: Boolean,
    val weightFeeSettings: List<HyperlocalWeightFeeSettings>,
) {
    /**
     * Each missing DTO flag becomes false, so an absent value turns the form, banner or thermobox
     * checkbox off.
     */
    constructor(
        dto: AppConfigDto,
        weightFeeSettings: List<HyperlocalWeightFeeSettings>
    ) : this(
        isAvailable = dto.isHyperlocalFormAvailable ?: false,
        isBannerAvailable = dto.isHyperlocalBannerEnabled ?: false,
        isThermoboxCheckboxEnabled = dto.isAsapPremiumFormThermalBoxCheckboxEnabled ?: false,
        weightFeeSettings = weightFeeSettings,
    )
}
