/*
 * Turns an icon DTO into a local icon whose type is looked up by its string id.
 */
package ru.mibetec.model.tariff_details.local

import network.TariffDetailsIconDto

data class SyveViaIcon(
    val type: Type?,
    val badgeIndicated: Boolean
) {

    /**
     * An id that matches no Type entry gives a null type rather than UNKNOWN, so callers must
     * handle null.
     */
    constructor(dto: TariffDetailsIconDto) : this(
        type = Type.fromId(dto.type),
        badgeIndicated = dto.badgeIndicated
    )

    enum class Type(val id: String) {
        CLOCK("clock"),
        CALENDAR("calendar"),
        INSURANCE_1("insurance_1"),
        INSURANCE_2("insurance_2"),
        INSURANCE_3("insurance_3"),
        WEIGHT_1("weight_1"),
        WEIGHT_2("weight_2"),
        WEIGHT_3("weight_3"),
        MAP("map"),
        PERSON("person"),
        BAG("bag"),
        WALK("walk"),
        MOTORBIKE("motorbike"),
        BICYCLE("bicycle"),
        CAR("car"),
        TRUCK("truck"),
        INFO("info"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Searches all entries in order by exact, case-sensitive id and returns null when none
             * matches, so "Clock" gives null.
             */
            fun fromId(id: String) = values().find { it.id == id }
        }
    }

}
