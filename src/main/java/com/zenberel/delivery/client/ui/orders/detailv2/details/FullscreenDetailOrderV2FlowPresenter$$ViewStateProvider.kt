/*
 * Each call returns a new DetailOrderV2ViewState, so every fullscreen flow presenter keeps its own
 * queue of view commands.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailOrderV2ViewStateView commands for
 * FullscreenDetailOrderV2FlowPresenter.
 */
open class `FullscreenDetailOrderV2FlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailOrderV2ViewState()
}
