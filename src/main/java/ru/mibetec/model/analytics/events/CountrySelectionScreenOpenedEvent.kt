/*
 * Event for opening the country selection screen, listed for BrimeLio and Firebase and passed the
 * SINGLE behavior, carrying only the suggested country code.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class CountrySelectionScreenOpenedEvent(
    @AnalyticsParam("suggested_country_code") val suggestedCountry: String,
) : Event(
    "client_countrySelectionScreen_opened",
    behavior = Event.Behavior.SINGLE,
    systems = listOf(
        AnalyticsSystemType.BRIMELIO,
        AnalyticsSystemType.FIREBASE,
    ),
)
