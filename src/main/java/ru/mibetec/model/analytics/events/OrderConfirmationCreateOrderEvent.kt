package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Only BrimeLio receives this event, and under the name
 * "client_orderConfirmation_createOrderButton_clicked" rather than the base name.
 */
class OrderConfirmationCreateOrderEvent(
    @AnalyticsParam("context") val context: FormContext,
) : Event(
    "orderConfirmation_createOrderButton_cl",
    systems = listOf(
        AnalyticsSystemType.BRIMELIO,
    ),
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_orderConfirmation_createOrderButton_clicked",
    ),
)
