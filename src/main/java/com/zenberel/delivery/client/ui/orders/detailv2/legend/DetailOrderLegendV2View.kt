/*
 * Contract for the order legend screen: a marker list, two hint lines and a title. With
 * AddToEndSingleStrategy, a reattached view gets each method's latest call again.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailOrderLegendV2View : MvpView {
    fun showMarkers(viewItemList: List<MarkerViewItem>)
    fun setFirstHint(hint: String)
    fun setSecondHint(hint: String)
    fun setTitle(title: String)
}
