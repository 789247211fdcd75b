/*
 * Local model of an order chat message converted from its transfer object, with the date string
 * parsed into a Joda DateTime. All eight constructor values, including the private receiver and
 * orderName, take part in equals, hashCode and toString, so two messages match only when every
 * field matches.
 */
package ru.mibetec.model.order.local

import app.order.OrderMessageDto
import org.joda.time.DateTime

class OrderMessage(
    val id: Long,
    val message: String,
    val date: DateTime,
    val isRead: Boolean,
    val orderId: Long,
    val sender: String,
    private val receiver: String,
    private val orderName: String,
) {

	/**
	 * Fields are copied one to one; only date is converted, and DateTime.parse throws if the
	 * string cannot be parsed.
	 */
	constructor(dto: OrderMessageDto) : this(
		dto.id,
		dto.message,
		DateTime.parse(dto.date),
		dto.isRead,
		dto.orderId,
		dto.sender,
		dto.receiver,
		dto.orderName,
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OrderMessage) return false
		if (id != other.id) return false
		if (message != other.message) return false
		if (date != other.date) return false
		if (isRead != other.isRead) return false
		if (orderId != other.orderId) return false
		if (sender != other.sender) return false
		if (receiver != other.receiver) return false
		if (orderName != other.orderName) return false
		return true
	}

	/**
	 * Mixes each field with multiplier 31 in declaration order, booleans as 1 or 0, covering the
	 * same fields equals compares.
	 */
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + message.hashCode()
		result = 31 * result + date.hashCode()
		result = 31 * result + (if (isRead) 1 else 0)
		result = 31 * result + orderId.hashCode()
		result = 31 * result + sender.hashCode()
		result = 31 * result + receiver.hashCode()
		result = 31 * result + orderName.hashCode()
		return result
	}

	override fun toString(): String {
		return "OrderMessage(id=$id, message=$message, date=$date, " +
			"isRead=$isRead, orderId=$orderId, sender=$sender, " +
			"receiver=$receiver, orderName=$orderName)"
	}
}
