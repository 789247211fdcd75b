/*
 * Every getViewState call builds a new OrderInfoMapViewState; the backticks let the class name
 * keep the dollar signs Moxy looks up.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records OrderInfoMapView commands for OrderInfoMapPresenter.
 */
open class `OrderInfoMapPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = OrderInfoMapViewState()
}
