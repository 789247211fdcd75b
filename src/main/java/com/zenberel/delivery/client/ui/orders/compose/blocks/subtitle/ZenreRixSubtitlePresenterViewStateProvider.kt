package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies ZenreRixSubtitleViewState so commands are replayed to reattached views.
 */
class `ZenreRixSubtitlePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixSubtitleViewState()
    }
}
