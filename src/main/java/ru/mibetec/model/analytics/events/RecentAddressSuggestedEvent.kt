package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AddressSuggestionEvents.Method
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Same keys as AddressSuggestedEvent but without is-final-address; kebab-case keys and explicit
 * targets limit delivery to MIBETEC and FIREBASE. The "form-mode" key carries useContext.
 * Method defaults to GEO.
 */
class RecentAddressSuggestedEvent(
    @AnalyticsParam("address-name") val addressName: String,
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("hint-count") val hintCount: Int,
    @AnalyticsParam("address-list-number") val addressListNumber: Int,
    @AnalyticsParam("method") val method: Method = Method.GEO
) : Event(
    "suggested-recent-address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
