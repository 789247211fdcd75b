/*
 * Builds the general delivery tariff from a tariff DTO plus weight fee and door-to-door price
 * lists that the caller prepares separately.
 */
package ru.mibetec.model.appconfig.server.local

import java.math.BigDecimal

import app.appconfig.dto.TariffDto
import ru.mibetec.base.model.money.Money

data class Tariff(
    val maxTotalWeightKg: Int,
    val namedRecipientSmsNotificationFee: Money,
    val isContactlessDeliveryEnabled: Boolean,
    val maxContactlessDeliveryInsuranceAmount: Money,
    val weightFeeSettings: List<MaxWeightSettings>,
    val doorToDoorPrices: List<DoorToDoorPrice>,
) {
    /**
     * Only maxTotalWeightKg is required; a missing SMS fee or contactless insurance cap becomes
     * zero money rather than null.
     */
    constructor(
        dto: TariffDto,
        weightFeeSettings: List<MaxWeightSettings>,
        doorToDoorPrices: List<DoorToDoorPrice>,
    ) : this(
        dto.maxTotalWeightKg!!,
        dto.namedRecipientSmsNotificationFee?.let(::Money) ?: Money(BigDecimal.ZERO),
        dto.isContactlessDeliveryEnabled,
        dto.maxContactlessDeliveryInsuranceAmount?.let(::Money) ?: Money(BigDecimal.ZERO),
        weightFeeSettings,
        doorToDoorPrices
    )
}
