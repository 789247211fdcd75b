/*
 * Tells the regular onboarding flow apart from the survey one.
 */
package ru.mibetec.model.analytics.events

class OnboardingEvents {
    enum class FlowType {
        REGULAR,
        SURVEY
    }
}
