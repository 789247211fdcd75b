/*
 * Each call returns a new DeleteAccountViewState, so every presenter created through this provider
 * replays only its own commands.
 */
package com.zenberel.delivery.client.profile_ui.account_delete

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `DeleteAccountFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DeleteAccountViewState()
    }
}
