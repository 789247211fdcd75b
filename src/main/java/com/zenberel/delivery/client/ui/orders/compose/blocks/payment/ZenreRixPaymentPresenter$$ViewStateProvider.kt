/*
 * Supplies Moxy with a fresh ZenreRixPaymentViewState each time it asks for this presenter's view
 * state.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZenreRixPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixPaymentViewState()
    }
}
