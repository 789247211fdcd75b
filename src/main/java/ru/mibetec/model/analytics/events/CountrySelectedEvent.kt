/*
 * Country-choice event listed for BrimeLio and Firebase, pairing the suggested country code with
 * the selected one, both as non-null strings.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class CountrySelectedEvent(
    @AnalyticsParam("suggested_country_code") val suggested: String,
    @AnalyticsParam("selected_country_code") val selected: String,
) : Event(
    "client_country_selected",
    systems = listOf(
        AnalyticsSystemType.BRIMELIO,
        AnalyticsSystemType.FIREBASE,
    ),
)
