/*
 * Each call returns a new RestorePersonViewState, so presenters created through this provider
 * never share one state or its command queue.
 */
package com.zenberel.delivery.client.login_ui.restore.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy (which looks it up by the presenter's name) the view state of
 * RestorePersonPasswordFlowPresenter, a flow with no view commands.
 */
class `RestorePersonPasswordFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RestorePersonViewState()
    }
}
