/*
 * Each call returns a new NewPasswordPromptViewState, so every presenter keeps its own queue of
 * commands to replay.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `NewPasswordPromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NewPasswordPromptViewState()
    }
}
