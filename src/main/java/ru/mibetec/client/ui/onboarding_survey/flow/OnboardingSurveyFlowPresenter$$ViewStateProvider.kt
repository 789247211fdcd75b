package ru.mibetec.client.ui.onboarding_survey.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name, so the name must stay as is
open class `OnboardingSurveyFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new (empty) view state for this presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = OnboardingSurveyFlowViewState()
}
