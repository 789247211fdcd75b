/*
 * Supplies Moxy with a new OnboardingIntroViewState each time the intro presenter's view state is
 * requested.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OnboardingIntroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingIntroViewState()
    }
}
