/*
 * Cached recent address with contact, location and building details; every field except address,
 * isDoorToDoor and the defaulted localId is nullable.
 */
package ru.mibetec.model.compose_order_info.local

import ru.mibetec.base.utils.GeoLocation

data class RecentAddress(
        val localId: Long = 0,
        val sequence: Int?,
        val address: String,
        val phone: String?,
        val note: String?,
        val location: GeoLocation?,
        val contactPerson: String?,
        val buildingNumber: String?,
        val entranceNumber: String?,
        val floorNumber: String?,
        val apartmentNumber: String?,
        val isDoorToDoor: Boolean,
        val invisibleMileNavigationInstructions: String?
)
