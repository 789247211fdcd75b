/*
 * Local model of a point's waiting compensation converted from its transfer object. Arrival time
 * is required, while the paid-waiting start and the fee amount stay null when the dto omits them.
 * Equality and hashing use all four fields.
 */
package ru.mibetec.model.order.local

import app.order.PointWaitingCompensation
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money

class WaitingFee(
    val arrivalDateTime: DateTime,
    val startPaidWaitingDatetime: DateTime?,
    val waitCompensationFeeAmount: Money?,
    val waitMinutes: Int,
) {
	constructor(dto: PointWaitingCompensation) : this(
		DateTime.parse(dto.arrivalDateTime),
		dto.startPaidWaitingDatetime?.let { DateTime.parse(it) },
		dto.waitCompensationFeeAmount?.let { Money(it.toDouble()) },
		dto.waitMinutes
	)

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is WaitingFee) return false
		if (arrivalDateTime != other.arrivalDateTime) return false
		if (startPaidWaitingDatetime != other.startPaidWaitingDatetime) return false
		if (waitCompensationFeeAmount != other.waitCompensationFeeAmount) return false
		if (waitMinutes != other.waitMinutes) return false

		return true
	}

	override fun hashCode(): Int {
		var result = arrivalDateTime.hashCode()
		result = 31 * result + (startPaidWaitingDatetime?.hashCode() ?: 0)
		result = 31 * result + (waitCompensationFeeAmount?.hashCode() ?: 0)
		// waitMinutes is already an Int, so it is added directly rather than through hashCode.
		result = 31 * result + waitMinutes
		return result
	}

	override fun toString(): String {
		return "WaitingFee(arrivalDateTime=$arrivalDateTime, startPaidWaitingDatetime=$startPaidWaitingDatetime, waitCompensationFeeAmount=$waitCompensationFeeAmount, waitMinutes=$waitMinutes)"
	}
}
