/*
 * Gives Moxy a new DetailOrderViewState each time the presenter's view state is requested.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `DetailOrderV2Presenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailOrderViewState()
    }
}
