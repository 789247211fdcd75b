/*
 * Each call returns a new TrivialBottomPanelFlowView$$State, so presenters never share recorded
 * commands.
 */
package ru.mibetec.base.ui.trivial

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records TrivialBottomPanelFlowView commands for TrivialBottomPanelFlowPresenter.
 */
open class `TrivialBottomPanelFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `TrivialBottomPanelFlowView$$State`()
}
