/*
 * Hands Moxy a new Finishable$$State on each getViewState call, so this presenter's commands are
 * recorded in that state.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `PaymentMethodsProfileFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `Finishable$$State`()
    }
}
