/*
 * Supplies Moxy with a new ComposeBuyoutOrderWebViewState whenever it asks for this presenter's
 * view state.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ComposeBuyoutOrderWebPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ComposeBuyoutOrderWebViewState()
    }
}
