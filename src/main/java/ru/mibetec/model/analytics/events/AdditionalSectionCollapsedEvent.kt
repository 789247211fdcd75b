/*
 * Order-form event fired when a point's additional section collapses, tagged with the form context
 * and the point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AdditionalSectionCollapsedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int,
) : Event("orderForm_additionalSection_collapsed")
