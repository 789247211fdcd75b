/*
 * Returns a new DetailRecipientPointMapFlowView$$State per call; because the provider is open, a
 * subclass could supply another state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointMapFlowView commands for DetailRecipientPointMapFlowPresenter.
 */
open class `DetailRecipientPointMapFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailRecipientPointMapFlowView$$State`()
}
