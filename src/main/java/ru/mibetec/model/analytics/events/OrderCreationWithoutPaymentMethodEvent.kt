package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * BrimeLio only. The short "without_pm" base name is replaced there by the full name.
 */
class OrderCreationWithoutPaymentMethodEvent(
    context: OrderFormEvents.FormContext,
) : Event(
    "orderForm_orderCreation_without_pm",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_orderForm_orderCreation_without_paymentMethod",
    ),
    systems = listOf(AnalyticsSystemType.BRIMELIO),
) {
    /**
     * Reported as "context"; the parameter alone carries no annotation.
     */
    @AnalyticsParam("context")
    val context = context
}
