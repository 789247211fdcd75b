/*
 * Returns a new DetailRecipientPointLegendView$$State per call; the provider is open, so a
 * subclass could hand Moxy another state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointLegendView commands for DetailRecipientPointLegendPresenter.
 */
open class `DetailRecipientPointLegendPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailRecipientPointLegendView$$State`()
}
