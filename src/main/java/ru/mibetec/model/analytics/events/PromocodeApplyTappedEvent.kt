/*
 * Event for tapping apply on a promocode, reporting the form context and sending the input type
 * under the key "type" rather than its property name.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.PromocodeInputType

class PromocodeApplyTappedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("type") val inputType: PromocodeInputType,
) : Event("orderForm_promocode_apply_tapped")
