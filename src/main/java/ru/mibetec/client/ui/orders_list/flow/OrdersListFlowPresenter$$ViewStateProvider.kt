package ru.mibetec.client.ui.orders_list.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OrdersListFlowView commands for OrdersListFlowPresenter.
 */
open class `OrdersListFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrdersListFlowView$$State`()
}
