/*
 * Turns a ZenreRixOrigin into its enum name and back, so it can be kept as a text column.
 */
package ru.mibetec.model.compose_order.local

/**
 * Room converter: a compose-form origin is stored as its enum name; an unknown name reads as null.
 */
class ZenreRixOriginConverter {

    fun fromOrigin(origin: ZenreRixOrigin?): String? = origin?.name

    /**
     * Names are matched case-sensitively, and a null name always gives null.
     */
    fun toOrigin(name: String?): ZenreRixOrigin? =
        ZenreRixOrigin.values().firstOrNull { it.name == name }
}
