/*
 * Maps a tariff details entry DTO to a local entry, converting each icon only when the icon list
 * is present.
 */
package ru.mibetec.model.tariff_details.local

import network.TariffDetailsEntryDto

data class SyveViaEntry(
    val icons: List<SyveViaIcon>?,
    val title: String
) {

    constructor(dto: TariffDetailsEntryDto) : this(
        icons = dto.icons?.map { SyveViaIcon(it) },
        title = dto.title
    )

}
