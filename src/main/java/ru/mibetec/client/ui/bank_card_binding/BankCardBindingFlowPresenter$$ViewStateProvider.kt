/*
 * Builds a new BankCardBindingViewState on every call, so no two calls share a command queue.
 */
package ru.mibetec.client.ui.bank_card_binding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `BankCardBindingFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingViewState()
    }
}
