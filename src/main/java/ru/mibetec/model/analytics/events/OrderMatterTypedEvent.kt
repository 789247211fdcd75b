/*
 * Event for typing the order matter, carrying only the form context and no point index.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class OrderMatterTypedEvent(
    @AnalyticsParam("context") val context: FormContext,
) : Event("orderForm_orderMatter_typed")
