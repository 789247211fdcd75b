/*
 * Supplies Moxy with a fresh ZenreRixAddressViewState whenever it asks for this presenter's view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixAddressViewState()
}
