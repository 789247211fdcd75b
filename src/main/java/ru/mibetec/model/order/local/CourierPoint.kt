/*
 * Holds one stop on the courier's route, copied field by field from the response item; the address
 * and coordinates may be missing.
 */
package ru.mibetec.model.order.local

import responses.CourierPointsResponse

/** A point the courier serves before the user's order, shown on the order map. */
data class CourierPoint(
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val isStarted: Boolean,
    val isVisited: Boolean
) {
    constructor(dto: CourierPointsResponse.CourierPointDto) : this(
        dto.address,
        dto.latitude,
        dto.longitude,
        dto.isStarted,
        dto.isVisited
    )
}
