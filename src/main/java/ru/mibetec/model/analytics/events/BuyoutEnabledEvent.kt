/*
 * Services event for turning buyout on at one order point, reported with form context and
 * point_index and no systems list.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class BuyoutEnabledEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
) : Event("orderForm_services_buyout_enabled")
