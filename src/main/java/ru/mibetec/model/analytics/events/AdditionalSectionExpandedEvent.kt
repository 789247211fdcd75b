/*
 * Reports that the additional section of one order-form point was expanded, keyed by form context
 * and point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class AdditionalSectionExpandedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_additionalSection_expanded")
