/*
 * Gives Moxy a new ZenreRixPaymentAddressViewState each time it asks for the view state of
 * ZenreRixPaymentAddressPresenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZenreRixPaymentAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixPaymentAddressViewState()
    }

}
