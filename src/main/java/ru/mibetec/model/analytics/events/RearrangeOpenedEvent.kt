/*
 * Logs orderForm_rearrange_opened with the form context, e.g. "edit".
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class RearrangeOpenedEvent(
    @AnalyticsParam("context")
    val context: OrderFormEvents.FormContext
) : Event("orderForm_rearrange_opened")
