/*
 * Implemented by the flow, so the intro screen can hand off navigation without knowing the other
 * screens.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

/**
 * What the survey intro screen asks of its flow: go back, skip the survey, or start it.
 */
interface OnboardingCoordinator {
    fun back()
    fun skip()
    fun proceed()
}
