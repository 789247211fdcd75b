/*
 * Supplies Moxy with a fresh DetailOrderFlowV2ViewState each time the presenter's view state is
 * requested.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailOrderFlowV2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailOrderFlowV2ViewState()
    }
}
