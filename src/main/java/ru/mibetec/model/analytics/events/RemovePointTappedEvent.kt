/*
 * Order-form event for tapping remove point, carrying the form context and the point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class RemovePointTappedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int,
) : Event("orderForm_removePoint_tapped")
