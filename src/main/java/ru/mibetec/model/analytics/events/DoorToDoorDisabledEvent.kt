/*
 * Order-form event recording that door-to-door mode was switched off, with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class DoorToDoorDisabledEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext
) : Event("orderForm_doortodoor_disabled")
