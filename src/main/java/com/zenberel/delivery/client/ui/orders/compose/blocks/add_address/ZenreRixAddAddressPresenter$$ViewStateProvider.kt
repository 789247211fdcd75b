/*
 * Supplies Moxy with the view state class that the add-address presenter uses for its view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixAddAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixAddAddressViewState()
    }
}
