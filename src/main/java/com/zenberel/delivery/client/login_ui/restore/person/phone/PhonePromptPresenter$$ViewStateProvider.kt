/*
 * Each call builds a new PhonePromptViewState; the class is open, so a subclass may override
 * getViewState to supply another state.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state that Moxy uses to replay commands to a view that is recreated.
 */
open class `PhonePromptPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PhonePromptViewState()
}
