/*
 * Gives Moxy a new OnboardingSurveyViewState each time the presenter's view state is requested.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OnboardingSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OnboardingSurveyViewState()
    }
}
