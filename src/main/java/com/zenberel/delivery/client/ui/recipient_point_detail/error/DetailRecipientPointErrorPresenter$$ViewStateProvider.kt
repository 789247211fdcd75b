/*
 * Returns a new DetailRecipientPointErrorView$$State on each call; because the provider is open,
 * it can be subclassed to hand Moxy a different state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointErrorView commands for DetailRecipientPointErrorPresenter.
 */
open class `DetailRecipientPointErrorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailRecipientPointErrorView$$State`()
}
