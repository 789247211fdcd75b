/*
 * Gives Moxy a new TopUpBalanceFlowViewState each time it asks for the top-up flow presenter's
 * view state.
 */
package ru.mibetec.client.ui.top_up

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopUpBalanceFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpBalanceFlowViewState()
    }
}
