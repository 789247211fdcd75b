/*
 * Declares what the recipient point map presenter asks of its view. Moxy keeps only the latest
 * call of each method and replays those calls to a view attached later, in the order they were
 * last called. For example, showHelloPopup then hideHelloPopup replays as show then hide, so the
 * popup ends hidden.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.mibetec.model.vehicle_type.local.VehicleTag

@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailRecipientPointMapFlowView : MvpView {
    fun setDetailsMiddleHeight(middleHeight: Int)
    fun showHelloPopup(text: String)
    fun hideHelloPopup()
    fun showMapRefreshedInfo(updateTimeString: String)
    fun hideMapRefreshedInfo()
    fun showRouteButton()
    fun hideRouteButton()
    fun showViewItems(viewItems: List<MarkerViewItem>)
    fun setPanelPosition(position: BottomPanelPosition)
    fun setRouteIconDefault()
    fun setVehicleIcon(vehicleTag: VehicleTag)

    /**
     * Not replayed, so a view attached later gets no stale camera move.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun moveMapCamera(latitude: Double, longitude: Double, zoomLevel: Float, allowAutoZoomOut: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRouteOnMap()
}
