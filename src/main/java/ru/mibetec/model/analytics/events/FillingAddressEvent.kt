/*
 * Address-typing event for MIBETEC and Firebase that reports the typed text with the point's
 * number and optional id, plus form type and mode.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * hintCount defaults to 0 and method to MANUAL, so callers passing only required fields report
 * manual entry with no hints; useContext goes out under "form-mode".
 */
class FillingAddressEvent(
    @field:AnalyticsParam("point-number")
    val pointNumber: Int,
    @field:AnalyticsParam("point-id")
    val pointId: Long?,
    @field:AnalyticsParam("address-name")
    val typedText: String,
    @field:AnalyticsParam("form-type")
    val formType: String,
    @field:AnalyticsParam("form-mode")
    val useContext: String,
    @field:AnalyticsParam("hint-count")
    val hintCount: Int = 0,
    @field:AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.MANUAL,
) : Event(
    "filling-address",
    systems = listOf(
        AnalyticsSystemType.MIBETEC,
        AnalyticsSystemType.FIREBASE
    )
)
