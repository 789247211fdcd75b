/*
 * Local model of an order's destination point, built from a transfer object plus order-level
 * values the caller passes in: status, name, region and courier. The order status is stored raw,
 * and the public status is derived from it and the point's own progress flags. Equality, hashing
 * and toString cover every constructor value, including the private ones and the raw rather than
 * derived status.
 */
package ru.mibetec.model.order.local

import app.order.RecipientPointDto
import org.joda.time.DateTime

/**
 * Точка назначения
 */
class RecipientPoint(
	val id: Id,
	private val orderId: Order.OrderId,
	val orderName: String,
	val regionId: Long,
	val addressString: String?,
	val requiredTimeStart: DateTime,
	val requiredTimeEnd: DateTime,
	val isExecutionStarted: Boolean,
	val isVisited: Boolean,
	val latitude: Double?,
	val longitude: Double?,
	private val isDoorToDoor: Boolean,
	private val trackingUrl: String?,
	val visitedDateTime: DateTime?,
	private val isContactlessDelivery: Boolean,
	val courier: Courier?,
	private val orderStatusRaw: Order.Status
) {

	/**
	 * Статус с учётом хода точки, если заказ не завершён и не отменён
	 */
	val status: Order.Status
		get() = when {
			// Branch order matters: a final order status, completed or canceled, wins over the
			// point flags, then visited beats started, which beats an assigned courier. For
			// example, a raw ACTIVE order whose point isVisited reports COMPLETED, while a
			// CANCELED order reports CANCELED even if the point was visited.
			orderStatusRaw == Order.Status.COMPLETED -> Order.Status.COMPLETED
			orderStatusRaw == Order.Status.CANCELED -> Order.Status.CANCELED
			isVisited -> Order.Status.COMPLETED
			isExecutionStarted -> Order.Status.ACTIVE
			// With neither progress flag set, any non-null courier yields PLANNED; otherwise the
			// raw order status passes through unchanged.
			courier != null -> Order.Status.PLANNED
			else -> orderStatusRaw
		}

	/**
	 * Maps the transfer object, while order status, name, region and courier come from the caller
	 * rather than from dto. Time strings go through DateTime.parse, which throws on bad input;
	 * visitedDateTime stays null when the dto value is null.
	 */
	constructor(
		dto: RecipientPointDto,
		orderStatus: Order.Status,
		orderName: String,
		regionId: Long,
		courier: Courier?,
	) : this(
		id = Id(dto.id),
		orderId = Order.OrderId(dto.orderId),
		orderName = orderName,
		regionId = regionId,
		addressString = dto.addressString,
		requiredTimeStart = DateTime.parse(dto.requiredTimeStart),
		requiredTimeEnd = DateTime.parse(dto.requiredTimeEnd),
		isExecutionStarted = dto.isExecutionStarted,
		isVisited = dto.isVisited,
		latitude = dto.latitude,
		longitude = dto.longitude,
		isDoorToDoor = dto.isDoorToDoor,
		trackingUrl = dto.trackingUrl,
		visitedDateTime = dto.visitedDateTime?.let { DateTime.parse(it) },
		isContactlessDelivery = dto.isContactlessDelivery,
		courier = courier,
		orderStatusRaw = orderStatus
	)

	/**
	 * Идентификатор точки назначения
	 */
	@JvmInline
	value class Id(val value: Long) {

		// Prints the bare number, so an Id interpolated into strings such as toString below shows
		// only the raw value.
		override fun toString(): String {
			return value.toString()
		}
	}

	/**
	 * Compares orderStatusRaw, not the derived status, so two points that report the same status
	 * but carry different raw order statuses are unequal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is RecipientPoint) return false
		if (id != other.id) return false
		if (orderId != other.orderId) return false
		if (orderName != other.orderName) return false
		if (regionId != other.regionId) return false
		if (addressString != other.addressString) return false
		if (requiredTimeStart != other.requiredTimeStart) return false
		if (requiredTimeEnd != other.requiredTimeEnd) return false
		if (isExecutionStarted != other.isExecutionStarted) return false
		if (isVisited != other.isVisited) return false
		if (latitude != other.latitude) return false
		if (longitude != other.longitude) return false
		if (isDoorToDoor != other.isDoorToDoor) return false
		if (trackingUrl != other.trackingUrl) return false
		if (visitedDateTime != other.visitedDateTime) return false
		if (isContactlessDelivery != other.isContactlessDelivery) return false
		if (courier != other.courier) return false
		if (orderStatusRaw != other.orderStatusRaw) return false
		return true
	}

	/**
	 * Hashes the same fields as equals in the same order with multiplier 31; nullable fields add 0
	 * when null and booleans add 1 or 0, so equal points hash equally.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + orderId.hashCode()
		result = 31 * result + orderName.hashCode()
		result = 31 * result + regionId.hashCode()
		result = 31 * result + (addressString?.hashCode() ?: 0)
		result = 31 * result + requiredTimeStart.hashCode()
		result = 31 * result + requiredTimeEnd.hashCode()
		result = 31 * result + (if (isExecutionStarted) 1 else 0)
		result = 31 * result + (if (isVisited) 1 else 0)
		result = 31 * result + (latitude?.hashCode() ?: 0)
		result = 31 * result + (longitude?.hashCode() ?: 0)
		result = 31 * result + (if (isDoorToDoor) 1 else 0)
		result = 31 * result + (trackingUrl?.hashCode() ?: 0)
		result = 31 * result + (visitedDateTime?.hashCode() ?: 0)
		result = 31 * result + (if (isContactlessDelivery) 1 else 0)
		result = 31 * result + (courier?.hashCode() ?: 0)
		result = 31 * result + orderStatusRaw.hashCode()
		return result
	}

	override fun toString(): String {
		return "RecipientPoint(id=$id, orderId=$orderId, orderName=$orderName, regionId=$regionId, addressString=$addressString, requiredTimeStart=$requiredTimeStart, requiredTimeEnd=$requiredTimeEnd, isExecutionStarted=$isExecutionStarted, isVisited=$isVisited, latitude=$latitude, longitude=$longitude, isDoorToDoor=$isDoorToDoor, trackingUrl=$trackingUrl, visitedDateTime=$visitedDateTime, isContactlessDelivery=$isContactlessDelivery, courier=$courier, orderStatusRaw=$orderStatusRaw)"
	}
}
