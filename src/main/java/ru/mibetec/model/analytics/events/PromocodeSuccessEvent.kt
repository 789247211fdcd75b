/*
 * Records order-form promocode success with form context and the was_prefilled boolean flag.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class PromocodeSuccessEvent(
    @AnalyticsParam("context") val context: OrderFormEvents.FormContext,
    @AnalyticsParam("was_prefilled") val wasPrefilled: Boolean,
) : Event("orderForm_promocode_success")
