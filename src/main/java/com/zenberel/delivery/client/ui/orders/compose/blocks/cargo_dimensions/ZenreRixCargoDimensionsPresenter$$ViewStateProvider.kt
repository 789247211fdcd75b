/*
 * Gives Moxy a CargoDimensionsViewState for the presenter, through which its viewState calls reach
 * CargoDimensionsView.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixCargoDimensionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CargoDimensionsViewState()
}
