package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * An action was taken on an order in the orders list; status is the order status in lower case.
 */
class OrderActionEvent(
    @AnalyticsParam("order_id") val orderId: String,
    @AnalyticsParam("order_status") val status: String,
    @AnalyticsParam("order_source") val sourceApp: String?,
    @AnalyticsParam("action") val action: String
) : Event("ordersList_order_action")
