package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * An active order was tapped in the orders list.
 */
class ActiveOrderTappedEvent(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_source") val orderSource: String?,
    @AnalyticsParam("form_type") val formType: FormType
) : Event("ordersList_active_tapped")
