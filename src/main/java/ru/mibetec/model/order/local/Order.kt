/*
 * Order models a delivery order on the client, built either field by field or from an OrderDto
 * through the secondary constructor. That constructor turns absent DTO values into defaults such
 * as zero Money, empty lists or false. Parsing dates, status and category can throw, so one bad
 * field makes the whole conversion fail. Body properties give the first and last address, the raw
 * id and the effective payment method. Finished and undelivered checks read the private status
 * category, and the Status and Category enums map server strings case-insensitively.
 */
package ru.mibetec.model.order.local

import app.order.OrderDto
import org.joda.time.DateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentMethod
import java.math.BigDecimal

/**
 * Being a data class, equals, hashCode and copy cover only the constructor parameters. The body
 * properties firstAddress and lastAddress are left out and are recomputed from addresses on every
 * copy.
 */
data class Order(
    val id: OrderId,
    val name: String,
    val formType: OrderFormType,
    val status: Status,
    private val statusCategory: Status.Category,
    val createdAt: DateTime,
    val finishedAt: DateTime?,
    val suspendedUntil: DateTime?,
    val rating: Int?,
    val ratingComment: String?,
    val unreadMessagesCount: Int,
    val regionId: Long,
    val insurance: Money,
    val insuranceTemplateCode: String?,
    val totalWeight: Double,
    val totalWeightLabel: String?,
    val cargoDimensions: String?,
    val matter: String?,
    val vehicleTypeId: Long,
    val backpaymentDetails: String?,
    val appliedPromocode: String?,
    private val clientPaymentMethod: PaymentMethod?,
    val paymentMethod: PaymentMethod,
    val paymentDetails: List<PaymentDetails>,
    val buyout: Money,
    val taking: Money,
    val backpaymentAmount: Money,
    val payment: Money,
    val undiscountedPaymentAmount: Money,
    val backpaymentPhotoUrl: String?,
    val bankCardId: Int?,
    val maxBuyoutAmount: Money?,
    val availableBuyoutAmount: Money?,
    val orderSourceApplicationType: String?,
    val itineraryDocumentUrl: String?,
    val waybillDocumentUrl: String?,
    val selfEmployedReceiptList: List<SelfEmployedReceipt>,
    val courierAssigment: CourierAssignment?,
    private val courierId: Courier.CourierId?,
    val isThermoboxRequired: Boolean,
    val isMotoboxRequired: Boolean,
    val isEditable: Boolean,
    val isRateable: Boolean,
    val isCancelable: Boolean,
    val isSmsNotificationEnabled: Boolean,
    val isRecipientSmsNotificationEnabled: Boolean,
    val isSurgePricingEnabled: Boolean,
    val clientSurgeCorrectionPart: Float,
    val isFinalPrice: Boolean,
    val isLoadingRequired: Boolean,
    val isReturnInProgress: Boolean,
    val addresses: List<OrderAddress>,
    val courier: Courier?,
    val etaPlaceholderApiTemplate: EtaPlaceholderApiTemplate?,
    val note: String? = null,
    val description: String? = null,
    val photos: List<String> = emptyList(),
    val link: String? = null,
    val isHelpAvailable: Boolean = false
) {
    // A null id becomes OrderId(0). Null insurance, buyout, taking, backpayment, payment and
    // undiscounted amounts become zero Money, but maxBuyoutAmount and availableBuyoutAmount stay
    // null. An unparseable createdAt or suspendedUntil, or an unknown status or category, throws
    // out of this constructor. The Courier is passed in separately, and only its id is taken from
    // the DTO.
    constructor(dto: OrderDto, courier: Courier?) : this(
        OrderId(dto.id ?: 0L),
        dto.name.orEmpty(),
        OrderFormType.fromLabelOrDefault(dto.formType),
        Status.fromId(dto.status),
        Status.Category.fromId(dto.statusCategory),
        DateTime.parse(dto.createdAt),
        dto.finishedAt?.let { DateTime(it) },
        dto.suspendedUntil?.let { dateTime -> DateTime.parse(dateTime) },
        dto.rating,
        dto.ratingComment,
        dto.unreadMessagesCount,
        dto.regionId,
        dto.insurance?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.insuranceTemplateCode,
        dto.totalWeight.toDouble(),
        dto.totalWeightLabel,
        dto.cargoDimensions,
        dto.matter,
        dto.vehicleTypeId,
        dto.backpaymentDetails,
        dto.appliedPromocode,
        dto.clientPaymentMethod?.let { PaymentMethod.fromId(it) },
        PaymentMethod.fromId(dto.paymentMethod),
        dto.paymentDetails.map { PaymentDetails(it) },
        dto.buyout?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.taking?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.backpaymentAmount?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.payment?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.undiscountedPaymentAmount?.let { Money(it) } ?: Money(BigDecimal.ZERO),
        dto.backpaymentPhotoUrl,
        dto.bankCardId,
        dto.maxBuyoutAmount?.let { Money(it) },
        dto.availableBuyoutAmount?.let { Money(it) },
        dto.orderSourceApplicationType,
        dto.itineraryDocumentUrl,
        dto.waybillDocumentUrl,
        dto.selfEmployedReceiptList.map { it.toReceipt() },
        dto.courierAssigment?.let { CourierAssignment(it) },
        dto.courierId?.let { Courier.CourierId(it.toLong()) },
        dto.isThermoboxRequired,
        dto.isMotoboxRequired,
        dto.isEditable,
        dto.isRateable,
        dto.isCancelable,
        dto.isSmsNotificationEnabled,
        dto.isRecipientSmsNotificationEnabled,
        dto.isSurgePricingEnabled,
        dto.clientSurgeCorrectionPart,
        dto.isFinalPrice,
        dto.isLoadingRequired,
        dto.isReturnInProgress,
        dto.addresses.map { OrderAddress(it) },
        courier,
        dto.uiComponents?.etaPlaceholderTemplateDto?.let { EtaPlaceholderApiTemplate(it) },
        dto.note,
        dto.description,
        dto.photos.orEmpty(),
        dto.link,
        dto.isHelpAvailable ?: false
    )

    // Computed once, when the object is built. It is null for an empty address list, and with a
    // single address it is the same object as lastAddress.
    val firstAddress: OrderAddress? = addresses.firstOrNull()

    val lastAddress: OrderAddress? = addresses.lastOrNull()

    // Unwraps the inline OrderId, so OrderId(42) gives 42L.
    val orderId: Long get() = id.value

    // The client's own payment method only applies to cash orders
    val resolvePaymentMethod: PaymentMethod get() =
        clientPaymentMethod?.takeIf { paymentMethod == PaymentMethod.CASH } ?: paymentMethod

    // Returns true when at least one address is door-to-door, and false for an empty list.
    fun hasAnyMatchingAddress(): Boolean = addresses.any { address -> address.isDoorToDoor }

    // Checks the category, not status, so an order whose category is DRAFT is neither finished nor
    // undelivered.
    fun isFinished(): Boolean = statusCategory == Status.Category.FINISHED

    fun isUndelivered(): Boolean = statusCategory == Status.Category.UNDELIVERED

    // Takes the valid address with the lowest sequence, unless status is COMPLETED. If no address
    // is chosen that way, it falls back to the first address in list order. Both branches yield an
    // address whenever addresses is non-empty, so the result matches addresses.isNotEmpty().
    fun isValid(): Boolean {
        // takeUnless runs after firstOrNull, so for a COMPLETED order the chosen valid address is
        // dropped and addresses[0] is used.
        val address = addresses.asSequence()
            .filter { it.isValid }
            .sortedBy { it.sequence }
            .firstOrNull()
            .takeUnless { status == Status.COMPLETED }
            ?: addresses.getOrNull(0)
        return address != null
    }

    // An inline wrapper over Long, so it adds no separate object when used as its own type.
    @JvmInline
    value class OrderId(val value: Long) {

        /**
         * Prints only the number, so OrderId(7) appears as "7".
         */
        override fun toString(): String = value.toString()
    }


    // Each id is the lowercase string the server sends in the DTO's status field.
    enum class Status(val id: String) {

        REACTIVATED("reactivated"),
        CANCELED("canceled"),
        NEW("new"),
        AVAILABLE("available"),
        ACTIVE("active"),
        COURIER_IS_ON_HIS_WAY("courier_is_on_his_way"),
        COMPLETED("completed"),
        DELAYED("delayed"),
        PLANNED("planned"),
        /**
         * This shares the id "planned" with PLANNED. Because fromId returns the first match in
         * declaration order, "planned" always resolves to PLANNED.
         */
        SUSPENDED_ORDER_PLANNED("planned");

        companion object {

            /**
             * A linear case-insensitive scan, so "ACTIVE" and "active" both give ACTIVE. An
             * unknown or empty id throws a RuntimeException.
             */
            fun fromId(id: String): Status {
                return values().firstOrNull { it.id.equals(id, ignoreCase = true) }
                    ?: throw RuntimeException("unknown order status: $id")
            }
        }

        /**
         * Nested inside Status, but parsed independently from the DTO's statusCategory field.
         */
        enum class Category(val id: String) {

            UNDELIVERED("undelivered"),
            FINISHED("finished"),
            DRAFT("draft");

            companion object {

                /**
                 * Uses the same case-insensitive lookup as Status.fromId, so "Finished" gives
                 * FINISHED, and any id other than the three known ones throws.
                 */
                fun fromId(id: String): Category {
                    return values().firstOrNull { it.id.equals(id, ignoreCase = true) }
                        ?: throw RuntimeException("unknown order status category: $id")
                }
            }

        }
    }
}
