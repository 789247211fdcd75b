/*
 * Implemented by the flow. The closing presenter calls onFinish for both of its exits.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

/**
 * What the closing screen of the survey asks of its flow: leave the flow.
 */
interface OnboardingOutroCoordinator {
    fun onFinish()
}
