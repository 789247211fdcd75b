package com.zenberel.delivery.client.ui.orders.detailv2.error

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"
open class `DetailOrderErrorV2Presenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        // Each lookup builds a new view state instance.
        return DetailOrderErrorV2ViewState()
    }
}
