package ru.mibetec.model.tariff_details.local

import network.TariffDetailsDto
import ru.mibetec.base.model.order.OrderFormType

/**
 * @property formType order form the tariff details belong to
 * @property header optional tariff details header
 * @property entries list of tariff details entries
 * @property availability how the tariff details are shown
 */
data class SyveVia(
    val formType: OrderFormType,
    val header: SyveViaHeader?,
    val entries: List<SyveViaEntry>,
    val availability: Availability
) {

    enum class Availability(val id: String) {
        SHOW("show"),
        HIDE("hide"),
        STUB("stub");

        companion object {
            /**
             * Returns null for an unrecognised id, so each caller picks its own default.
             */
            fun fromId(id: String) = values().find { it.id == id }
        }
    }

    /**
     * Unknown availability ids fall back to HIDE; the header and entries are always built from the
     * dto here.
     */
    constructor(dto: TariffDetailsDto) : this(
        /* formType = */ OrderFormType.fromLabelOrDefault(dto.formType),
        /* header = */ SyveViaHeader(dto.header),
        /* entries = */ dto.entries.map { SyveViaEntry(it) },
        /* availability = */ Availability.fromId(dto.availability) ?: Availability.HIDE
    )

}
