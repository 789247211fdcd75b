package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Uses the name "donation_country_chosen" in Firebase and "client_donation_country_chosen" in
 * BrimeLio, and is sent to those two systems only.
 */
class DonationCountryChosenEvent(
    @field:AnalyticsParam("url")
    val url: String
) : Event(
    name = "donation_country_chosen",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_donation_country_chosen",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.BRIMELIO,
    )
)
