package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Sent to BrimeLio and Firebase under the same name; no per-system name override.
 */
class CountryChangedEvent(
    @AnalyticsParam("old_country_code") val old: String,
    @AnalyticsParam("selected_country_code") val selected: String,
) : Event(
    "client_country_changed",
    systems = listOf(
        AnalyticsSystemType.BRIMELIO,
        AnalyticsSystemType.FIREBASE,
    ),
)
