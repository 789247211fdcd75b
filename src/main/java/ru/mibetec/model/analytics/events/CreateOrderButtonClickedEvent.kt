package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to BrimeLio only, under a client-prefixed name; the base name would apply to any other
 * system.
 */
class CreateOrderButtonClickedEvent(
    context: OrderFormEvents.FormContext,
) : Event(
    "orderForm_createOrderButton_clicked",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_orderForm_createOrderButton_clicked",
    ),
    systems = listOf(AnalyticsSystemType.BRIMELIO),
) {
    /**
     * The constructor argument is copied into an annotated property so it is reported.
     */
    @AnalyticsParam("context")
    val context = context
}
