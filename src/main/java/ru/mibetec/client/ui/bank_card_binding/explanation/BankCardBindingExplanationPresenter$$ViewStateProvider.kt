/*
 * Returns a new BankCardBindingExplanationViewState on each call, so no two calls share queued
 * commands or attached views.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that replays commands to reattached views.
 */
class `BankCardBindingExplanationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BankCardBindingExplanationViewState()
    }
}
