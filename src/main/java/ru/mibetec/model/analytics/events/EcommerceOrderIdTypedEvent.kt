/*
 * Order-form event fired when an e-commerce order id is typed, tagged by context and point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class EcommerceOrderIdTypedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int,
) : Event("orderForm_ecommerceOrderId_typed")
