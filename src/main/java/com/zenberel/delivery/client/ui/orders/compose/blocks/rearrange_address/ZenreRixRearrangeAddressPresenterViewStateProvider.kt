/*
 * Moxy view state provider for the rearrange-address presenter; every getViewState call returns a
 * new ZenreRixRearrangeAddressPresenterViewState.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZenreRixRearrangeAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixRearrangeAddressPresenterViewState()
    }
}
