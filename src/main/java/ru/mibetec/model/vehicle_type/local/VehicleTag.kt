/*
 * Maps a label to a tag by case-insensitive name match, so "truck" gives TRUCK and "boat" gives
 * UNKNOWN.
 */
package ru.mibetec.model.vehicle_type.local

enum class VehicleTag {
    WALK,
    CAR,
    MOTORBIKE,
    BICYCLE,
    TRUCK,
    PICKUP,
    MINIVAN,
    PORTER,
    VAN,

    // Fallback for labels that match no other tag
    UNKNOWN;

    companion object {
        @JvmStatic
        fun fromString(label: String): VehicleTag {
            return VehicleTag.values()
                .firstOrNull { it.name.equals(label, ignoreCase = true) }
                ?: UNKNOWN
        }
    }
}
