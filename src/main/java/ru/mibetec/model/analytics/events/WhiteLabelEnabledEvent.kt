package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to Firebase and BrimeLio only; BrimeLio receives it under a client-prefixed name.
 */
class WhiteLabelEnabledEvent(
    showContext: String
) : Event(
    "whiteLabel_enabled",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_whiteLabel_enabled",
    ),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
) {
    /**
     * Declared as a body property so the annotation applies to it; reported as "context".
     */
    @AnalyticsParam("context")
    val context = showContext
}
