/*
 * Gives Moxy PaymentMethodSelectViewState as the view state for PaymentMethodSelectPresenter,
 * found through this class's name.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentMethodSelectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PaymentMethodSelectViewState()
}
