/*
 * Order-form add-card tap event; the context is optional and defaults to null.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class AddCardTappedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext? = null,
) : Event("orderForm_addCard_tapped")
