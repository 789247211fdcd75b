/*
 * Turns an order into markers for the order map and into a legend of sample markers. Order markers
 * hold the order's addresses in list order, numbered from 1. For an undelivered order, the
 * courier's side-address points go in once, just before the first unvisited address. A courier
 * marker comes last when the courier's coordinates are known. Both builders share the vehicle icon
 * lookup, so a courier's icon matches between the map and the legend.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import app.resources.DrawableIds
import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.OrderAddress
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag

class OrderMapMarkerFactory(
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val strings: StringProvider
) {
    /**
     * Looks the id up among root vehicle types only; a null id, a non-root id or one that matches
     * nothing gives the default icon. The tag checks run in order and each later match overwrites
     * an earlier one, so tags {BICYCLE, CAR} give the car icon and {CAR, VAN} give the truck icon.
     */
    private fun vehicleIconResId(vehicleTypeId: Long?): Int {
        val rootVehicleType = vehicleTypesProvider.rootVehicleTypes
            .firstOrNull { vehicleTypeId != null && it.vehicleTypeId == vehicleTypeId }

        var iconResId = DrawableIds.vehicleDefault
        val vehicleTags = rootVehicleType?.tags
        if (vehicleTags != null) {
            if (vehicleTags.contains(VehicleTag.BICYCLE)) {
                iconResId = DrawableIds.vehicleBicycle
            }
            if (vehicleTags.contains(VehicleTag.MOTORBIKE)) {
                iconResId = DrawableIds.vehicleMotorbike
            }
            if (vehicleTags.contains(VehicleTag.CAR)) {
                iconResId = DrawableIds.vehicleCar
            }
            if (vehicleTags.contains(VehicleTag.VAN) ||
                vehicleTags.contains(VehicleTag.MINIVAN) ||
                vehicleTags.contains(VehicleTag.PICKUP) ||
                vehicleTags.contains(VehicleTag.PORTER)) {
                iconResId = DrawableIds.vehicleTruck
            }
        }
        return iconResId
    }

    @Suppress("NestedBlockDepth")
    fun buildOrderMarkers(order: Order?, orderCourierPoints: List<CourierPoint>?): List<MarkerViewItem> {
        val items = mutableListOf<MarkerViewItem>()

        val points = mutableListOf<OrderAddress>()

        // A null order yields an empty list, not an error.
        if (order == null) {
            return items
        }

        order.addresses?.let { points.addAll(it) }

        val undeliveredCourierPoints = mutableListOf<CourierPoint>()
        var undeliveredIsAdded = false

        // Courier points are used only when the order is undelivered; otherwise the list stays
        // empty and no side-address marker is ever added.
        if (order.isUndelivered()) {
            if (!orderCourierPoints.isNullOrEmpty()) {
                undeliveredCourierPoints.addAll(orderCourierPoints)
            }
        }

        var counter = 1
        for (point in points) {
            // The side markers are inserted once, before the first unvisited address. With
            // addresses A (visited), B and C, the output is A, side markers, B, C. If every
            // address is visited, the side markers are dropped entirely.
            if (!point.isVisited && undeliveredCourierPoints.isNotEmpty() && !undeliveredIsAdded) {
                undeliveredCourierPoints.forEach { coordinate ->
                    val latitude = coordinate.latitude ?: return@forEach
                    val longitude = coordinate.longitude ?: return@forEach
                    val undeliveredItem = MarkerViewItem(
                        LatLng(latitude, longitude,),
                        StringResIds.sideAddressTitle,
                        DrawableIds.markerSideAddress,
                        17,
                        14,
                        MarkerViewItem.Type.SIDE_ADDRESS,
                        )
                    undeliveredItem.subtitleRes = StringResIds.sideAddressSubtitle
                    items.add(undeliveredItem)
                }
                undeliveredIsAdded = true
            }

            // The !! makes an address without latitude or longitude throw NullPointerException and
            // abort the whole build.
            val item = MarkerViewItem(
                LatLng(point.latitude!!, point.longitude!!),
                StringResIds.orderAddressTitle,
                when {
                    // Visited takes precedence over execution started, both for the icon and for
                    // the type below.
                    point.isVisited -> DrawableIds.markerVisited
                    point.isExecutionStarted -> DrawableIds.markerActive
                    else -> DrawableIds.markerNotVisited
                },
                46,
                39,
                when {
                    point.isVisited -> MarkerViewItem.Type.ORDER_ADDRESS_VISITED
                    point.isExecutionStarted -> MarkerViewItem.Type.ORDER_ADDRESS_STARTED
                    else -> MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
                }
            )

            if (point.isVisited) {
                item.labelRes = DrawableIds.iconVisited
            }

            // The counter advances only for address markers, so side markers don't shift the
            // numbering: addresses get subtitles "1", "2", "3" in list order.
            item.subtitle = (counter++).toString()
            item.label = point.address
            items.add(item)
        }

        // Both coordinates must be present; otherwise no courier marker is added and the list ends
        // with the last address marker.
        if (order.courier?.latitude != null && order.courier?.longitude != null) {
            val courierItem = MarkerViewItem(
                LatLng(order.courier?.latitude!!, order.courier?.longitude!!),
                StringResIds.courierTitle,
                DrawableIds.markerActive,
                null,
                null,
                MarkerViewItem.Type.COURIER
            )
            // The label icon shows the order's vehicle kind, resolved through vehicleIconResId.
            courierItem.labelRes = vehicleIconResId(order.vehicleTypeId)
            courierItem.label = order.courier?.name
            items.add(courierItem)
        }

        return items
    }

    /**
     * Produces exactly one marker per MarkerViewItem.Type, following the enum's declaration order.
     * Every legend item has zero coordinates and a zero title resource, and only the label and
     * icons matter. A null order still yields a courier entry, with the default vehicle icon.
     */
    fun buildLegendMarkers(order: Order?): List<MarkerViewItem> {
        return MarkerViewItem.Type.values().map { type ->
            when(type) {
                MarkerViewItem.Type.COURIER -> {
                    val courier = MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableIds.markerActive,
                        46,
                        39,
                        MarkerViewItem.Type.COURIER,
                    )
                    courier.label = strings.getString(StringResIds.legendCourier)
                    courier.labelRes = vehicleIconResId(order?.vehicleTypeId)
                    courier
                }

                MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> {
                    val started = MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableIds.markerActive,
                        46,
                        39,
                        MarkerViewItem.Type.ORDER_ADDRESS_STARTED,
                    )
                    started.label = strings.getString(StringResIds.legendAddressStarted)
                    // The fixed subtitles "1" and "2" mimic the numbering that buildOrderMarkers
                    // gives real addresses.
                    started.subtitle = "1"
                    started
                }

                MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> {
                    val notVisited = MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableIds.markerNotVisited,
                        46,
                        39,
                        MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED,
                    )
                    notVisited.label = strings.getString(StringResIds.legendAddressNotVisited)
                    notVisited.subtitle = "2"
                    notVisited
                }

                MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> {
                    val visited = MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableIds.markerVisited,
                        46,
                        39,
                        MarkerViewItem.Type.ORDER_ADDRESS_VISITED,
                    )
                    // Matches real visited markers, which get the same label icon in
                    // buildOrderMarkers.
                    visited.labelRes = DrawableIds.iconVisited
                    visited.label = strings.getString(StringResIds.legendAddressVisited)
                    visited
                }

                MarkerViewItem.Type.SIDE_ADDRESS -> {
                    // The sizes 17 and 14 match the side-address markers built in
                    // buildOrderMarkers.
                    val undeliveredItem = MarkerViewItem(
                        LatLng(0.0, 0.0),
                        0,
                        DrawableIds.markerSideAddress,
                        17,
                        14,
                        MarkerViewItem.Type.SIDE_ADDRESS,
                    )
                    undeliveredItem.label = strings.getString(StringResIds.legendSideAddress)
                    undeliveredItem
                }
            }

        }
    }

    companion object
}
