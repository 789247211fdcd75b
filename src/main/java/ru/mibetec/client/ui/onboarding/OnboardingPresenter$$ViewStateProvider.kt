/*
 * Each request gets a fresh, empty OnboardingView$$State, which Moxy then uses as the presenter's
 * viewState.
 */
package ru.mibetec.client.ui.onboarding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OnboardingView commands for OnboardingPresenter.
 */
open class `OnboardingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OnboardingView$$State`()
}
