/*
 * Gives Moxy a new StandaloneSurveyView$$State each time it asks for the survey presenter's view
 * state.
 */
package ru.mibetec.client.ui.survey.standalone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StandaloneSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `StandaloneSurveyView$$State`()
}
