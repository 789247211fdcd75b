package ru.mibetec.client.ui.orders_list.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with a new OrdersListFlowViewState each time one is requested.
 */
class `OrdersListFlowPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrdersListFlowViewState()
    }
}
