/*
 * Holds an order's price figures: the sum to pay, an optional undiscounted sum, the per-item
 * payment breakdown, taking, buyout, backpayment and the surge-pricing flags. The secondary
 * constructor fills every field from an Order, so the details can be built straight from a loaded
 * order.
 */
package ru.mibetec.model.compose_order.local

import ru.mibetec.base.model.money.Money
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.PaymentDetails

/**
 * Информация о стоимости заказа.
 */
data class ZenreRixPaymentDetails(
    val payment: Money,
    val undiscountedPayment: Money?,
    val details: List<PaymentDetails>,
    val taking: Money?,
    val buyout: Money?,
    val backpayment: Money?,
    val isFinalPrice: Boolean,
    val isSurgePricingEnabled: Boolean,
    val clientSurgeCorrectionPart: Float
) {
    /**
     * Fields map one to one, though some names differ, e.g. undiscountedPayment reads
     * undiscountedPaymentAmount and details reads paymentDetails.
     */
    constructor(order: Order): this(
        payment = order.payment,
        undiscountedPayment = order.undiscountedPaymentAmount,
        details = order.paymentDetails,
        taking = order.taking,
        buyout = order.buyout,
        backpayment = order.backpaymentAmount,
        isFinalPrice = order.isFinalPrice,
        isSurgePricingEnabled = order.isSurgePricingEnabled,
        clientSurgeCorrectionPart = order.clientSurgeCorrectionPart
    )
}
