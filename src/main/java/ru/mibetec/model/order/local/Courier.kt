/*
 * Holds a courier built from the server CourierDto; the conversion chooses which phone number to
 * expose and reads a null urgent flag as false.
 */
package ru.mibetec.model.order.local

import app.order.CourierDto
import ru.mibetec.base.model.phone.PhoneNumber

/**
 * The courier of an order or recipient point, as the orders responses list it.
 */
data class Courier(
    val id: Long,
    val name: String,
    val phone: PhoneNumber?,
    val photoUrl: String?,
    val isDeafMute: Boolean,
    val vehicleNumber: String?,
    val vehicleRegion: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isUrgent: Boolean = false
) {
    // A masked number, when the server sends one, is the one to call; blank numbers count as none.
    constructor(dto: CourierDto) : this(
        dto.id,
        dto.name,
        dto.maskedPhone?.takeIf { it.isNotBlank() }?.let { PhoneNumber.Masked(it) }
            ?: dto.phone?.takeIf { it.isNotBlank() }?.let { PhoneNumber.Direct(it) },
        dto.photoUrl,
        dto.isDeafMute,
        dto.vehicleNumber,
        dto.vehicleRegion,
        dto.latitude,
        dto.longitude,
        dto.isUrgent ?: false
    )

    /**
     * Gives courier ids their own type, which Kotlin mostly keeps as a plain long at runtime;
     * toString prints only the number, so 7 prints as "7".
     */
    @JvmInline
    value class CourierId(val value: Long) {
        override fun toString(): String = value.toString()
    }
}
