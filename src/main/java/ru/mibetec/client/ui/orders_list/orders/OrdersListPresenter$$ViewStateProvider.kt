/*
 * Supplies Moxy with a new OrdersListViewState each time the orders list presenter's view state is
 * requested.
 */
package ru.mibetec.client.ui.orders_list.orders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `OrdersListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrdersListViewState()
}
