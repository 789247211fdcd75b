package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies ZenreRixSpaceViewState so view commands are kept and replayed when a view
 * reattaches.
 */
class `ZenreRixSpacePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixSpaceViewState()
    }
}
