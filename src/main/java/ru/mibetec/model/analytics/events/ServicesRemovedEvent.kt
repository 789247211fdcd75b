/*
 * Event for removing services at one order point, reporting as three flags whether buyout, taking
 * and commentary are set; its parameters match the opened and confirmed events.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class ServicesRemovedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("has_buyout") val hasBuyout: Boolean,
    @AnalyticsParam("has_taking") val hasTaking: Boolean,
    @AnalyticsParam("has_commentary") val hasCommentary: Boolean,
) : Event("orderForm_services_removed")
