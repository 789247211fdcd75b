package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AddressSuggestionEvents.Method
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Differs from RecentAddressSuggestedEvent only by label and is-final-address; keep shared keys in
 * sync so both can be analysed together. Targets only MIBETEC and FIREBASE; method defaults to
 * GEO.
 */
class AddressSuggestedEvent(
    @AnalyticsParam("address-name") val addressName: String,
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("hint-count") val hintCount: Int,
    @AnalyticsParam("address-list-number") val addressListNumber: Int,
    @AnalyticsParam("is-final-address") val isFinalAddress: Boolean,
    @AnalyticsParam("method") val method: Method = Method.GEO
) : Event(
    "suggested-address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
