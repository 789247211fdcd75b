package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * The price of a point was shown or hidden on the order form.
 */
class PriceShownEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("is_shown") val isShown: Boolean
) : Event("orderForm_price_shown")
