package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The onboarding survey was submitted; userType is the analytics value of the chosen user type,
 * absent when none was chosen.
 */
class OnboardingSurveySubmitted(
    @AnalyticsParam("user_type") val userType: String?
) : Event("onboarding_survey_submitted")
