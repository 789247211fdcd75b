/*
 * Local model of a courier assignment built from its transfer object. The timestamp string is
 * parsed into a Joda DateTime, and only each possible courier's photo URL is kept, in the dto's
 * order.
 */
package ru.mibetec.model.order.local

import app.order.CourierAssigmentDto
import org.joda.time.DateTime

class CourierAssignment(
    val dateTime: DateTime?,
    val courierPhotoUrls: List<String>,
) {
	/**
	 * DateTime.parse either returns a value or throws, so this constructor never yields a null
	 * dateTime even though the property allows one.
	 */
	constructor(dto: CourierAssigmentDto) : this(
		DateTime.parse(dto.dateTime),
		dto.possibleCouriers.map { it.photoUrl },
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CourierAssignment) return false
		if (dateTime != other.dateTime) return false
		if (courierPhotoUrls != other.courierPhotoUrls) return false
		return true
	}

	override fun hashCode(): Int {
		var result = dateTime?.hashCode() ?: 0
		result = 31 * result + courierPhotoUrls.hashCode()
		return result
	}

	override fun toString(): String {
		return "CourierAssigment(dateTime=$dateTime, courierPhotoUrls=$courierPhotoUrls)"
	}
}
