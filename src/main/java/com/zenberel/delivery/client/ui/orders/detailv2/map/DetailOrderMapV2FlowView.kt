/*
 * Everything the order map screen can be told: the unread badge, the hello popup, map refresh
 * feedback, the courier route button and icons, bottom panel height and position, camera moves and
 * markers. The interface-wide AddToEndSingleStrategy keeps the latest call of each method for
 * replay, and DetailOrderMapV2FlowView$$State mirrors this method by method.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.mibetec.model.vehicle_type.local.VehicleTag

/**
 * The order map screen: what DetailOrderMapV2FlowPresenter tells DetailOrderMapV2FlowFragment.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface DetailOrderMapV2FlowView : MvpView {
    fun setUnreadCount(count: Int)
    fun showHelloPopup(courierHeader: String)
    fun hideHelloPopup()
    fun showMapUpdateTime(timeLabel: String)
    fun showMapRefreshedInfoButton()
    fun showRouteCourierButton()
    fun updateRouteCourierButton()
    fun setRouteCourierIcon()
    fun setVehicleIcon(vehicleTag: VehicleTag)
    fun setDetailsMiddleHeight(height: Int)
    fun setPanelPosition(position: BottomPanelPosition)
    fun moveMapCamera(latitude: Double, longitude: Double, zoom: Float, animated: Boolean)
    fun setViewItems(viewItemList: List<MarkerViewItem>)
    fun updateMapMarkers()
}
