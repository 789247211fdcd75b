/*
 * Pairs an Eta placeholder template with a status parsed from the string id in its DTO.
 */
package ru.mibetec.model.order.local

import app.order.EtaPlaceholderApiTemplateDto
import ru.mibetec.base.model.templates.local.ApiTemplate

data class EtaPlaceholderApiTemplate(
    val placeholder: ApiTemplate,
    val placeholderStatus: PlaceHolderStatus,
) {
    constructor(dto: EtaPlaceholderApiTemplateDto): this(
        placeholder = ApiTemplate(dto.placeholder),
        placeholderStatus = PlaceHolderStatus.fromId(dto.placeholderStatus)
    )

    enum class PlaceHolderStatus(val id: String) {
        ALL("all"),
        PICKUP("pickup"),
        NEVER("never");

        companion object {
            /**
             * Matches the exact id string, so any id other than "all", "pickup" or "never" makes
             * !! throw a NullPointerException.
             */
            fun fromId(id: String): PlaceHolderStatus =
                values().firstOrNull { it.id == id }!!
        }
    }
}
