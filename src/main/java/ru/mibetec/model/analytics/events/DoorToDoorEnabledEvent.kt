/*
 * Counterpart of the disabled event: door-to-door mode switched on, with the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class DoorToDoorEnabledEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext
) : Event("orderForm_doortodoor_enabled")
