/*
 * Links one payment method to the order form types it is offered for.
 */
package ru.mibetec.model.appconfig.server.local

import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.base.model.order.OrderFormType

data class PaymentOption(
    val method: PaymentMethod,
    val types: List<OrderFormType>
)
