/*
 * AddToEndSingleStrategy on the interface covers all four methods, so each keeps its latest call
 * for a reattached legend view; the items are MarkerViewItem values.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailRecipientPointLegendView : MvpView {
    fun showLegendItems(viewItemList: List<MarkerViewItem>)
    fun setHint(hint: String)
    fun setTitle(title: String)
    fun setFooterHint(hint: String)
}
