/*
 * Reports a transport type chosen on the order form with its context; no systems list is given, so
 * Event's defaults apply.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class TransportTypeSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("transport_type") val transportType: String
) : Event("orderForm_transportType_selected")
