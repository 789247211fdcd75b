package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * The price of a point changed, or went back, on the order form.
 */
class PriceChangedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("is_changed") val isChanged: Boolean
) : Event("orderForm_price_changed")
