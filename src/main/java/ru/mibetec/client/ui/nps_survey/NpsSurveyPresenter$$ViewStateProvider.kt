/*
 * Hands Moxy a new NpsSurveyView$$State on each call, so no command queue is shared between the
 * states it returns.
 */
package ru.mibetec.client.ui.nps_survey

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records NpsSurveyView commands for NpsSurveyPresenter.
 */
open class `NpsSurveyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NpsSurveyView$$State`()
}
