/*
 * Gives Moxy a new ClientPhoneViewState on each request, and the client phone presenter's view
 * calls pass through it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ZenreRixClientPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ClientPhoneViewState()
    }
}
