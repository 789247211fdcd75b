/*
 * Reports a transport subtype chosen on the order form with its context; no systems list is given,
 * so Event's defaults apply.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class TransportSubTypeSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("transport_subtype") val transportSubType: String
) : Event("orderForm_transportSubType_selected")
