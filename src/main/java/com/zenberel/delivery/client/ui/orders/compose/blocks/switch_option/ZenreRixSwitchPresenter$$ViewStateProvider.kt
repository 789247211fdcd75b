/*
 * Supplies Moxy with the view state for the switch presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Provides MvpView State.
 */
class `ZenreRixSwitchPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixSwitchViewState()
}
