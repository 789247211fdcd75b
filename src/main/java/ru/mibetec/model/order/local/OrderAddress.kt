/*
 * Holds one order point as an immutable value. The secondary constructor maps the network
 * AddressDto field by field: it parses date strings with Joda's DateTime.parse, wraps amounts in
 * Money, and wraps nested parts in WaitingFee, ApiTemplate and Confirmation. Absent flags such as
 * isContactlessDelivery and hasTags become false. The computed properties read only stored fields.
 * As a data class, two points with equal fields are equal and share a hash code. Confirmation and
 * Id are small value types used by the fields.
 */
package ru.mibetec.model.order.local

import app.order.AddressDto
import org.joda.time.DateTime
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.phone.PhoneNumber
import java.math.BigDecimal

/**
 * One point (address) of an order, as the orders responses list it.
 */
data class OrderAddress(
    val id: Id,
    val sequence: Int?,
    val address: String?,
    val invisibleMileNavigationInstructions: String?,
    val phoneNumber: PhoneNumber?,
    val visitedDateTime: DateTime?,
    val deliveryFrom: DateTime?,
    val deliveryTo: DateTime?,
    val estimatedArrivalTime: DateTime?,
    val isExecutionStarted: Boolean,
    val isOrderPaymentHere: Boolean,
    val isDoorToDoor: Boolean,
    val isContactlessDelivery: Boolean,
    val note: String?,
    val contactPerson: String?,
    val clientOrderId: String?,
    val photoUrl: String?,
    val signatureUrl: String?,
    val taking: Money,
    val buyout: Money,
    val isCodCashVoucherRequired: Boolean,
    val latitude: Double?,
    val longitude: Double?,
    val entranceNumber: String?,
    val floorNumber: String?,
    val apartmentNumber: String?,
    val weight: Int,
    val waitingFee: WaitingFee?,
    val trackingUrl: String?,
    /** Earliest start and finish of the point's interval the server accepts (calculation). */
    val minStartDateTime: DateTime? = null,
    val minFinishDateTime: DateTime? = null,
    /** The server's ETA text template for this point, if sent. */
    val etaApiTemplate: ApiTemplate? = null,
    /** The client gave no start of the interval, only its end. */
    val isEmptyTimeStart: Boolean = false,
    val description: String? = null,
    /** A second link to the point's details, used when there is no tracking link. */
    val alternativeDetailsUrl: String? = null,
    val hasTags: Boolean = false,
    /** Whether the courier's visit and the payment at this point were confirmed; unsent counts as confirmed. */
    val visitConfirmation: Confirmation = Confirmation(true),
    val paymentConfirmation: Confirmation = Confirmation(true)
) {
    // Missing amounts become zero; the direct number is preferred to the masked one, and blank
    // numbers count as none. A date that does not parse throws.
    constructor(dto: AddressDto) : this(
        dto.id,
        dto.sequence,
        dto.addressString,
        dto.invisibleMileNavigationInstructions,
        dto.phone?.takeIf { it.isNotBlank() }?.let { PhoneNumber.Direct(it) }
            ?: dto.maskedPhone?.takeIf { it.isNotBlank() }?.let { PhoneNumber.Masked(it) },
        dto.visitedDateTime?.let { DateTime.parse(it) },
        dto.clientStartDateTime?.let { DateTime.parse(it) },
        dto.clientFinishDateTime?.let { DateTime.parse(it) },
        dto.estimatedArrivalDatetime?.let { DateTime.parse(it) },
        dto.isExecutionStarted,
        dto.isOrderPaymentHere,
        dto.isDoorToDoor,
        dto.isContactlessDelivery ?: false,
        dto.note,
        dto.contactPerson,
        dto.clientOrderId,
        dto.placePhotoUrl,
        dto.signPhotoUrl,
        dto.taking?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.buyout?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.isCodCashVoucherRequired,
        dto.latitude,
        dto.longitude,
        dto.entranceNumber,
        dto.floorNumber,
        dto.apartmentNumber,
        dto.weight,
        dto.waitingFee?.let { WaitingFee(it) },
        dto.trackingUrl,
        dto.minRequiredTimeStart?.let { DateTime.parse(it) },
        dto.minRequiredTime?.let { DateTime.parse(it) },
        dto.uiComponents?.etaTemplate?.let { ApiTemplate(it) },
        dto.isEmptyTimeStart,
        dto.description,
        dto.alternativeDetailsUrl,
        dto.hasTags ?: false,
        Confirmation(dto.visitConfirmation?.isConfirmed ?: true),
        Confirmation(dto.paymentConfirmation?.isConfirmed ?: true)
    )

    /** The courier has been at this point. */
    val isVisited: Boolean get() = visitedDateTime != null

    /** A point is usable when it has address text. */
    val isValid: Boolean get() = !address.isNullOrBlank()

    /** The id's value, for Java callers (the value class hides the id property from Java). */
    val addressId: Long get() = id.value

    /**
     * Wraps a single flag so that a confirmation has its own type rather than being one more
     * Boolean among the many flags. As a data class, two instances with the same flag are equal.
     */
    data class Confirmation(val isConfirmed: Boolean)

    /**
     * Keeps point ids apart from plain numbers. As an inline class it is stored as a Long at run
     * time, yet a raw Long or another id type cannot be passed where an Id is expected. Equality
     * and hashing follow the wrapped value.
     */
    @JvmInline
    value class Id(val value: Long) {
        /**
         * Returns just the number, e.g. 42 rather than Id(value=42), so string templates and logs
         * show the bare id.
         */
        override fun toString(): String = value.toString()
    }
}
