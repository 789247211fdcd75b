/*
 * Moxy asks this provider for a view state, and each call returns a new
 * DetailOrderMapV2FlowView$$State, so no two callers share one command queue.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailOrderMapV2FlowView commands for DetailOrderMapV2FlowPresenter.
 */
open class `DetailOrderMapV2FlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailOrderMapV2FlowView$$State`()
}
