/*
 * Pairs a vehicle type id with its door-to-door fee, converted from its DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.DoorToDoorPriceDto
import ru.mibetec.base.model.money.Money

data class DoorToDoorPrice(
    val vehicleTypeId: Long,
    val doorToDoorFeeAmount: Money
) {
    /**
     * Both DTO fields are required; a null one makes !! throw NullPointerException.
     */
    constructor(dto: DoorToDoorPriceDto) : this(
        vehicleTypeId = dto.vehicleTypeId!!,
        doorToDoorFeeAmount = Money(dto.doorToDoorFeeAmount!!)
    )
}
