/*
 * getViewState builds a new DetailOrderLegendV2View$$State on every call, so each caller gets its
 * own queue of legend commands rather than a shared one.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailOrderLegendV2View commands for DetailOrderLegendV2Presenter.
 */
open class `DetailOrderLegendV2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailOrderLegendV2View$$State`()
}
