/*
 * Records removal of a promocode on the order form, tagged with form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class PromocodeRemovedEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext
) : Event("orderForm_promocode_removed")
