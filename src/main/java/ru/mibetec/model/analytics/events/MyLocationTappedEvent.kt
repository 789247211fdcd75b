/*
 * Reports a tap on the my-location control for one order-form point address, with form context and
 * point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class MyLocationTappedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int
) : Event("orderForm_address_myLocation_tapped")
