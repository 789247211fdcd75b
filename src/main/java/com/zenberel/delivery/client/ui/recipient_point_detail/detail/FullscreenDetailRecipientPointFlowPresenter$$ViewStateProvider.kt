/*
 * getViewState builds a new DetailRecipientPointViewState on every call, so no state object is
 * shared between calls; being open, the class can be subclassed.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointOrderNameView commands for
 * FullscreenDetailRecipientPointFlowPresenter.
 */
open class `FullscreenDetailRecipientPointFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DetailRecipientPointViewState()
}
