/*
 * Each call builds a new PaymentMethodsViewState, so every presenter created through this provider
 * keeps its own command queue.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `PaymentMethodsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentMethodsViewState()
    }
}
