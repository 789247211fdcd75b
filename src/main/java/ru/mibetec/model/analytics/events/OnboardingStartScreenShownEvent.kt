package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The flowType field is reported under the key "onboarding_type". BrimeLio gets the prefixed name
 * "client_onboarding_startScreen_shown".
 */
class OnboardingStartScreenShownEvent(
    @field:AnalyticsParam("onboarding_type")
    val flowType: OnboardingEvents.FlowType
) : Event(
    name = "onboarding_startScreen_shown",
    alternativeNames = mapOf(
        AnalyticsSystemType.BRIMELIO to "client_onboarding_startScreen_shown",
    ),
    systems = listOf(
        AnalyticsSystemType.FIREBASE,
        AnalyticsSystemType.BRIMELIO,
    )
)
