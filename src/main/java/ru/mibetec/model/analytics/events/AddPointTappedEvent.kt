/*
 * Order-form event for tapping add point, carrying the form context and the index of the point.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AddPointTappedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int,
) : Event("orderForm_addPoint_tapped")
