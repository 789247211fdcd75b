/*
 * Order-form max-buyout error event, identifying the form context and the index of the affected
 * point.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class MaxBuyoutErrorEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int,
) : Event("orderForm_error_maxBuyout")
