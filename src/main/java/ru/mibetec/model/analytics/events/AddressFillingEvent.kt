package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.AddressSuggestionEvents.Method
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The typed text is sent under "address-name", matching the suggestion events' key. Targets only
 * MIBETEC and FIREBASE; method defaults to GEO.
 */
class AddressFillingEvent(
    @AnalyticsParam("point-number") val pointNumber: Int,
    @AnalyticsParam("point-id") val pointId: Long?,
    @AnalyticsParam("address-name") val typedText: String,
    @AnalyticsParam("form-type") val formType: String,
    @AnalyticsParam("form-mode") val useContext: String,
    @AnalyticsParam("hint-count") val hintCount: Int,
    @AnalyticsParam("method") val method: Method = Method.GEO
) : Event(
    "filling-address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
