/*
 * Ties the one-delivery-address message presenter to the Finishable view state, creating a new,
 * empty one for each request.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records and replays commands for this presenter's view.
 */
class `OneDeliveryAddressMessagePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `Finishable$$State`()
    }
}
