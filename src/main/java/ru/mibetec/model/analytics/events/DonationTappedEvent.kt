package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent only to Firebase and BrimeLio. BrimeLio gets the name "client_donation_tapped"; options_count
 * is reported exactly as passed.
 */
class DonationTappedEvent(
    @field:AnalyticsParam("trigger")
    val trigger: String,
    @field:AnalyticsParam("options_count")
    val optionsCount: Int,
) : Event(
    name = "donation_tapped",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_donation_tapped",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.BRIMELIO,
    )
)
