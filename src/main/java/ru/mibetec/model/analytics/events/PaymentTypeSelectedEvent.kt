package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.PaymentType
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Both previous and default methods are nullable, as there may be none before this choice. BrimeLio
 * gets this as "client_orderForm_paymentMethod_selected"; Firebase keeps the base name.
 */
class PaymentTypeSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("selected_payment_method") val selectedPaymentMethod: PaymentType,
    @AnalyticsParam("previous_selected_payment_method") val previousSelectedPaymentMethod: PaymentType?,
    @AnalyticsParam("default_payment_method") val defaultPaymentMethod: PaymentType?,
) : Event(
    "orderForm_paymentType_selected",
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.BRIMELIO,
    ),
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_orderForm_paymentMethod_selected",
    ),
)
