/*
 * Returns a new RegistrationSurveyView$$State on every call, so each RegistrationSurveyPresenter
 * gets its own queue of survey and button commands to replay to views that attach later.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `RegistrationSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationSurveyView$$State`()
    }
}
