package com.zenberel.delivery.client.login_ui.person

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's class name plus "$$ViewStateProvider".
open class `LoginPersonPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Every view state handed out is a fresh LoginPersonViewState.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginPersonViewState()
    }
}
