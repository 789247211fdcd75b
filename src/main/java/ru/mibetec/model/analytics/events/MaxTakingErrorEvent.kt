/*
 * Reports the maximum-taking error on one order-form point, keyed by form context and point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class MaxTakingErrorEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_error_maxTaking")
