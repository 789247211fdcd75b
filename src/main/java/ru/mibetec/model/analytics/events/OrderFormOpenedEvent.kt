package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to Firebase and BrimeLio only. BrimeLio receives it as "client_orderForm_opened", and both
 * systems get the same three parameters: context, order status and form type.
 */
class OrderFormOpenedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("order_status")
    val orderStatus: OrderFormEvents.OrderStatus,
    @field:AnalyticsParam("form_type")
    val formType: OrderFormEvents.FormType,
) : Event(
    name = "orderForm_opened",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_orderForm_opened",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.BRIMELIO,
    ),
)
