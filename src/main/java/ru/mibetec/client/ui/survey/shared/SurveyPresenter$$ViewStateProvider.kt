/*
 * Every getViewState call returns a new SurveyView$$State, so no two calls share an instance.
 */
package ru.mibetec.client.ui.survey.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SurveyView$$State`()
}
