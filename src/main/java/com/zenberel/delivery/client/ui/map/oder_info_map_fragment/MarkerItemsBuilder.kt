/*
 * Turns an order and the courier's recent points into the ordered list of marker items the map
 * shows. Each address becomes a numbered marker styled by whether it has been visited. The
 * courier's path points are inserted once, just before the first unvisited address, and the
 * courier's own position is appended last. A null order yields an empty list.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import com.google.android.gms.maps.model.LatLng
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress

class MarkerItemsBuilder {
    companion object
    fun buildMarkerItems(order: Order?, courierPoints: List<CourierPoint>?): List<MarkerViewItem> {
        val markerItems = mutableListOf<MarkerViewItem>()
        val addresses = mutableListOf<OrderAddress>()
        addresses.addAll(order?.addresses ?: listOf())

        val courierPointsConstructed = mutableListOf<CourierPoint>()
        // Path points are used only for an undelivered order. Otherwise this list stays empty and
        // the path branch below never runs.
        if (order?.isUndelivered() == true && !courierPoints.isNullOrEmpty()) {
            courierPointsConstructed.addAll(courierPoints)
        }

        var pathShown = false
        var addressCounter = 1
        addresses.forEach { address ->
            // The courier's path is placed once, before the first address not yet visited
            if (!address.isVisited && courierPointsConstructed.isNotEmpty() && !pathShown) {
                courierPointsConstructed.forEach { point ->
                    val latitude = point.latitude ?: return@forEach
                    val longitude = point.longitude ?: return@forEach
                    markerItems.add(
                        MarkerViewItem(
                            LatLng(latitude, longitude),
                            StringResIds.courierPathPointTitle,
                            DrawableIds.courierPathPoint,
                            24,
                            24,
                            type = MarkerViewItem.Type.SIDE_ADDRESS
                        ).apply {
                            subtitleRes = StringResIds.courierPathPointSubtitle
                        }
                    )
                }
                // If every address is visited, this flag is never set and no path is drawn.
                pathShown = true
            }
            markerItems.add(
                MarkerViewItem(
                    LatLng(address.latitude!!, address.longitude!!),
                    StringResIds.orderAddressTitle,
                    if (address.isVisited) DrawableIds.addressVisited else DrawableIds.addressNotVisited,
                    50,
                    32,
                    type = if (address.isVisited) {
                        MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                    } else {
                        MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
                    }
                ).apply {
                    // Numbering counts every address, visited or not. With addresses [visited,
                    // unvisited] the markers read 1 and 2, and any path points sit between them in
                    // the list.
                    subtitle = (addressCounter).toString()
                    label = address.address
                }
            )

            addressCounter++
        }

        val courier = order?.courier
        // A courier at exactly 0.0 latitude or longitude is treated as having no position and gets
        // no marker.
        if (courier?.latitude != null && courier.longitude != null
            && courier.latitude != 0.0 && courier.longitude != 0.0
        ) {
            markerItems.add(
                MarkerViewItem(
                    LatLng(courier.latitude!!, courier.longitude!!),
                    StringResIds.courierTitle,
                    DrawableIds.courierMarker,
                    null,
                    null,
                    type = MarkerViewItem.Type.COURIER
                ).apply {
                    label = courier.name
                }
            )
        }

        return markerItems
    }
}
