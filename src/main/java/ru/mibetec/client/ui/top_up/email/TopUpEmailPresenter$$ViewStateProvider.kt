/*
 * Gives Moxy a new TopUpEmailViewState each time a view state for TopUpEmailPresenter is
 * requested.
 */
package ru.mibetec.client.ui.top_up.email

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TopUpEmailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return TopUpEmailViewState()
    }
}
