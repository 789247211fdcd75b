/*
 * Tells Moxy which view state to create for OrderMenuPresenter. Each getViewState call returns a
 * new OrderMenuView$$State instance, so no queued commands are shared between presenters.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OrderMenuView commands for OrderMenuPresenter.
 */
open class `OrderMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderMenuView$$State`()
}
