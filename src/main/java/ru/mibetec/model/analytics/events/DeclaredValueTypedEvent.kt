/*
 * Logs orderForm_declaredValue_typed to Firebase with the lowercased form context and the integer
 * value.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

class DeclaredValueTypedEvent(
    @AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @AnalyticsParam("value")
    val declaredValue: Int
) : Event("orderForm_declaredValue_typed")
