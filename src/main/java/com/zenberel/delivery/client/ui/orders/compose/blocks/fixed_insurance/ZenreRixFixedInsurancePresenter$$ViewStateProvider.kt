/*
 * Hands Moxy the fixed insurance view state that the presenter's calls pass through before
 * reaching the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies Moxy with the view state that records and replays commands for this presenter's view.
 */
class `ZenreRixFixedInsurancePresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Returns a fresh instance on every call, so no recorded commands carry over.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ZenreRixFixedInsuranceView$$State`()
    }
}
