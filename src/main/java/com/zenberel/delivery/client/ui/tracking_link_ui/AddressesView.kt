/*
 * Commands of the tracking-link address sheet. The title, subtitle and address list are state kept
 * for replay to a recreated view, while expanding and closing the sheet are one-off events.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

interface AddressesView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setTitle(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSubtitle(text: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAddresses(items: List<AddressItemView>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun expandSheet()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun close()
}
