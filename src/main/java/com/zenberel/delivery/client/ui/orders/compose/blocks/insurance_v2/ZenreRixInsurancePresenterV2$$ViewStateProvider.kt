package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the Moxy view state used by ZenreRixInsurancePresenterV2.
 */
open class `ZenreRixInsurancePresenterV2$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZenreRixInsuranceViewState()
    }
}
