/*
 * Each call builds a new, empty OnboardingOutroViewState, so no commands carry over from an
 * earlier presenter instance.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OnboardingOutroView commands for OnboardingOutroPresenter.
 */
open class `OnboardingOutroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingOutroViewState()
}
