/*
 * Gives Moxy a new `OrdersListViewState` that records view commands for the orders page presenter.
 */
package ru.mibetec.client.ui.orders_list.page.order

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersPagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = OrdersListViewState()
}
