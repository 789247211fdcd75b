package com.zenberel.delivery.client.ui.orders.compose

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name
class `ZenreRixRootPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Always returns a new ZenreRixViewState, so each presenter gets its own command queue.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixViewState()
    }
}
