/*
 * Each call returns a new LoginTabsViewState, so no two presenters share queued view commands.
 */
package com.zenberel.delivery.client.login_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginTabsViewState()
    }
}
