/*
 * Returns a new DetailRecipientPointFlowView$$State per call; the open class lets a subclass hand
 * Moxy a different state instead.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointFlowView commands for DetailRecipientPointFlowPresenter.
 */
open class `DetailRecipientPointFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailRecipientPointFlowView$$State`()
}
