/*
 * Maps the nullable same-day section of an app config DTO to a local model, leaving absent values
 * null instead of failing; the weight fee settings come from the caller rather than the DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.AppConfigDto
import ru.mibetec.base.model.money.Money

/**
 * Per-address insurance and interval hours are read outside the tariff block, so they can be set
 * while isEnabled is false; contactless delivery falls back to false.
 */
data class SameDayTariff(
    val isEnabled: Boolean,
    val maxInsuranceAmount: Money?,
    val insurancePercent: Double?,
    val insurancePerAddressAmount: Money?,
    val deliveryIntervalHours: Int?,
    val isContactlessDeliveryEnabled: Boolean,
    val maxContactlessDeliveryInsuranceAmount: Money?,
    val weightFeeSettings: List<MaxWeightSettings>,
) {
    // Same-day delivery counts as enabled when the DTO carries its tariff block
    constructor(dto: AppConfigDto, weightFeeSettings: List<MaxWeightSettings>) : this(
        isEnabled = dto.sameday?.tariff != null,
        maxInsuranceAmount = dto.sameday?.tariff?.maxInsuranceAmount?.let(::Money),
        insurancePercent = dto.sameday?.tariff?.insurancePercent,
        insurancePerAddressAmount = dto.sameday?.samedayDefaultInsuranceAmount?.let(::Money),
        deliveryIntervalHours = dto.sameday?.samedayIntervalDurationHours,
        isContactlessDeliveryEnabled = dto.sameday?.tariff?.isContactlessDeliveryEnabled ?: false,
        maxContactlessDeliveryInsuranceAmount = dto.sameday?.tariff?.maxContactlessDeliveryInsuranceAmount?.let(::Money),
        weightFeeSettings = weightFeeSettings,
    )
}
