/*
 * Returns a new AddressesView$$State on every call, so each AddressesPresenter gets its own queue
 * of sheet commands.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records AddressesView commands for AddressesPresenter.
 */
open class `AddressesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AddressesView$$State`()
}
