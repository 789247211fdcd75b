/*
 * Each getViewState call builds a new RecipientPointDetailViewState; because the class is open, a
 * subclass may supply a different state.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records DetailRecipientPointView commands for DetailRecipientPointPresenter.
 */
open class `DetailRecipientPointPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = RecipientPointDetailViewState()
}
