/*
 * Gives Moxy the view state object through which a TopUpPaymentPresenter sends its commands to the
 * view.
 */
package ru.mibetec.client.ui.top_up.payment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new TopUpPaymentViewState on every call.
 */
class `TopUpPaymentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpPaymentViewState()
    }
}
