/*
 * Holds the local header of a tariff details block, built from its DTO by copying the texts and
 * converting the icon.
 */
package ru.mibetec.model.tariff_details.local

import network.TariffDetailsHeaderDto

data class SyveViaHeader(
    val icon: SyveViaIcon,
    val primaryBadgeText: String?,
    val secondaryBadgeText: String?,
    val title: String,
    val subtitle: String,
    val primaryAmountText: String?,
    val secondaryAmountText: String?
) {

    /**
     * A missing subtitle becomes an empty string, while badge and amount texts keep their nulls.
     */
    constructor(dto: TariffDetailsHeaderDto) : this(
        icon = SyveViaIcon(dto.icon),
        primaryBadgeText = dto.primaryBadgeText,
        secondaryBadgeText = dto.secondaryBadgeText,
        title = dto.title,
        subtitle = dto.subtitle ?: "",
        primaryAmountText = dto.primaryAmountText,
        secondaryAmountText = dto.secondaryAmountText
    )

}
