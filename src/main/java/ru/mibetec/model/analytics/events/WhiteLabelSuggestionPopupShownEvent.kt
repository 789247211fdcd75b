/*
 * Records that the white-label suggestion popup was shown, with a context string supplied by the
 * caller.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Goes to Firebase and BrimeLio; BrimeLio uses the client-prefixed event name.
 */
class WhiteLabelSuggestionPopupShownEvent(
    showContext: String,
) : Event(
    "whiteLabelSuggestionPopup_shown",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_whiteLabelSuggestionPopup_shown",
    ),
    systems = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO),
) {
    /**
     * The constructor's showContext is exposed as context and reported under the "context" key.
     */
    @AnalyticsParam("context")
    val context = showContext
}
