/*
 * Each call builds a new LoginViewState, so every presenter that Moxy creates through this
 * provider starts with its own empty command queue.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy (which looks it up by the presenter's name) the view state of LoginFlowPresenter, a
 * flow with no view commands.
 */
class `LoginFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginViewState()
    }
}
