/*
 * Reports one order-form point being expanded, keyed by form context and point index; pairs with
 * PointCollapsedEvent.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PointExpandedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_point_expanded")
