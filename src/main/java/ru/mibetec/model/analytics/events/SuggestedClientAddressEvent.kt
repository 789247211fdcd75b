package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Parameter keys use hyphens rather than underscores; it goes to both the Mibetec system and
 * Firebase, and the method defaults to GEO, reported as "geo".
 */
class SuggestedClientAddressEvent(
    @AnalyticsParam("address-name")
    val addressName: String,
    @AnalyticsParam("point-number")
    val pointNumber: Int,
    @AnalyticsParam("point-id")
    val pointId: Long?,
    @AnalyticsParam("form-type")
    val formType: String,
    @AnalyticsParam("form-mode")
    val useContext: String,
    @AnalyticsParam("hint-count")
    val hintCount: Int,
    @AnalyticsParam("address-list-number")
    val addressListNumber: Int,
    @AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.GEO
) : Event(
    "suggested-client-address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
