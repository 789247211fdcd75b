/*
 * Records typing of a promocode on the order form, with form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class PromocodeTypedEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
) : Event("orderForm_promocode_typed")
