/*
 * Event for MIBETEC and Firebase reporting a picked suggested address with its point number,
 * optional point id, and form type and mode strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * method defaults to MAP, unlike FillingAddressEvent's MANUAL; useContext is sent under the
 * "form-mode" key.
 */
class SuggestedAddressEvent(
    @field:AnalyticsParam("address-name")
    val addressName: String,
    @field:AnalyticsParam("point-number")
    val pointNumber: Int,
    @field:AnalyticsParam("point-id")
    val pointId: Long?,
    @field:AnalyticsParam("form-type")
    val formType: String,
    @field:AnalyticsParam("form-mode")
    val useContext: String,
    @field:AnalyticsParam("method")
    val method: AddressSuggestionEvents.Method = AddressSuggestionEvents.Method.MAP,
) : Event(
    "suggested-address",
    systems = listOf(AnalyticsSystemType.MIBETEC, AnalyticsSystemType.FIREBASE)
)
