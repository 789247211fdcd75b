/*
 * Supplies the Moxy view state for ZenreRixConfirmationPresenter by creating a new
 * ZenreRixConfirmationViewState on each request.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZenreRixConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ZenreRixConfirmationViewState()
}
