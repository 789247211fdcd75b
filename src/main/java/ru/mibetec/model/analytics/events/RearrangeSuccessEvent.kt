/*
 * Order-form event marking a successful rearrange, carrying only the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class RearrangeSuccessEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
) : Event("orderForm_rearrange_success")
