/*
 * Order-form event for an address removed while rearranging, carrying only the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class RearrangeAddressRemovedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
) : Event("orderForm_rearrange_address_removed")
