/*
 * Each getViewState call builds a new UnauthorizedOrdersView$$State, so every call returns a
 * separate instance.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records UnauthorizedOrdersView commands for UnauthorizedOrdersPresenter.
 */
open class `UnauthorizedOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UnauthorizedOrdersView$$State`()
}
