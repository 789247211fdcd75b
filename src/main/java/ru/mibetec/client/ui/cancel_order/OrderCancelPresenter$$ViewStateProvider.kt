/*
 * Supplies Moxy with a new OrderCancelViewState each time the presenter's view state is requested.
 */
package ru.mibetec.client.ui.cancel_order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrderCancelPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderCancelViewState()
}
