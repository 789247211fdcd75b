/*
 * Tells Moxy to give TopUpAmountPresenter a new TopUpAmountViewState as its view state.
 */
package ru.mibetec.client.ui.top_up.amount

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopUpAmountPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpAmountViewState()
    }
}
