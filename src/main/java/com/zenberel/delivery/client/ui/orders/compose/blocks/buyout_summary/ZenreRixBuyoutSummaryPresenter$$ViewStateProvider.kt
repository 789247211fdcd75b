/*
 * Supplies Moxy with a fresh BuyoutSummaryViewState for each presenter of this block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
open class `ZenreRixBuyoutSummaryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BuyoutSummaryViewState()
}
