/*
 * Builds the map markers for a recipient point and the legend entries for every marker type.
 * buildMarkers returns the point's address marker first, then a courier marker when the courier
 * has coordinates. The address marker's image and type come from the same priority order: visited,
 * then execution started, then not visited. allMarkerTypes needs no point and makes one sample
 * item per MarkerViewItem.Type, with its label text taken from the injected StringProvider.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import localization.StringProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.model.order.local.RecipientPoint

class RecipientPointMapItems(
    private val strings: StringProvider
) {
    /**
     * The recipient point's latitude and longitude are force-unwrapped, so a point without
     * coordinates throws NullPointerException before any marker is added. Visited is checked
     * before execution started. A point that is both visited and started therefore gets
     * marker_address_visited and ORDER_ADDRESS_VISITED, not the active marker.
     */
    fun buildMarkers(recipientPoint: RecipientPoint): List<MarkerViewItem> = mutableListOf<MarkerViewItem>().apply {
        MarkerViewItem(
            latLng = LatLng(recipientPoint.latitude!!, recipientPoint.longitude!!),
            title = StringResIds.recipient_point_marker_title,
            imageId = if (recipientPoint.isVisited)
                DrawableIds.marker_address_visited
            else if (recipientPoint.isExecutionStarted)
                DrawableIds.marker_active
            else DrawableIds.marker_address_not_visited,
            imageWidth = 46,
            imageHeight = 39,
            type = if (recipientPoint.isVisited)
                MarkerViewItem.Type.ORDER_ADDRESS_VISITED
            else if (recipientPoint.isExecutionStarted)
                MarkerViewItem.Type.ORDER_ADDRESS_STARTED
            else MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
        ).also {
            // Only the visited state gets the extra label image. The subtitle is "1" in every
            // state, and the label is the point's address string.
            if (recipientPoint.isVisited) it.labelRes = DrawableIds.label_address_visited
            it.subtitle = 1.toString()
            it.label = recipientPoint.addressString
            add(it)
        }

        val courier = recipientPoint.courier

        // The courier marker is added only when the courier and both of its coordinates are
        // non-null; otherwise the list holds just the address marker. Its image width and height
        // are passed as null, unlike the fixed 46x39 of the address marker.
        if (courier != null && courier.latitude != null && courier.longitude != null)
            MarkerViewItem(
                latLng = LatLng(courier.latitude!!, courier.longitude!!),
                title = StringResIds.courier_marker_title,
                imageId = DrawableIds.marker_active,
                imageWidth = null,
                imageHeight = null,
                type = MarkerViewItem.Type.COURIER
            ).also {
                it.labelRes = DrawableIds.label_courier
                it.label = courier.name
                add(it)
            }
    }

    /**
     * Yields one item per enum value, in the enum's declaration order. The when is used as an
     * expression, so it must cover every Type, and a new enum value will not compile without its
     * own branch. Every item has coordinates 0,0 and title 0; only the image, size, type, label,
     * subtitle and label image differ.
     */
    fun allMarkerTypes(): List<MarkerViewItem> = MarkerViewItem.Type.values().map {
        when (it) {
            // The courier entry uses the same marker_active image as the started address entry. It
            // is told apart by the label_courier image and by having no subtitle.
            MarkerViewItem.Type.COURIER -> MarkerViewItem(
                latLng = LatLng(0.0, 0.0),
                title = 0,
                imageId = DrawableIds.marker_active,
                imageWidth = 46,
                imageHeight = 39,
                type = MarkerViewItem.Type.COURIER
            ).also {
                it.label = strings.getString(StringResIds.map_legend_courier)
                it.labelRes = DrawableIds.label_courier
            }

            MarkerViewItem.Type.ORDER_ADDRESS_STARTED -> MarkerViewItem(
                latLng = LatLng(0.0, 0.0),
                title = 0,
                imageId = DrawableIds.marker_active,
                imageWidth = 46,
                imageHeight = 39,
                type = MarkerViewItem.Type.ORDER_ADDRESS_STARTED
            ).also {
                it.label = strings.getString(StringResIds.map_legend_address_started)
                it.subtitle = 1.toString()
            }

            MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED -> MarkerViewItem(
                latLng = LatLng(0.0, 0.0),
                title = 0,
                imageId = DrawableIds.marker_address_not_visited,
                imageWidth = 46,
                imageHeight = 39,
                type = MarkerViewItem.Type.ORDER_ADDRESS_NOT_VISITED
            ).also {
                it.label = strings.getString(StringResIds.map_legend_address_not_visited)
                it.subtitle = 2.toString()
            }

            MarkerViewItem.Type.ORDER_ADDRESS_VISITED -> MarkerViewItem(
                latLng = LatLng(0.0, 0.0),
                title = 0,
                imageId = DrawableIds.marker_address_visited,
                imageWidth = 46,
                imageHeight = 39,
                type = MarkerViewItem.Type.ORDER_ADDRESS_VISITED
            ).also {
                it.labelRes = DrawableIds.label_address_visited
                it.label = strings.getString(StringResIds.map_legend_address_visited)
            }

            // SIDE_ADDRESS uses a smaller 17x14 image, and buildMarkers never produces this type.
            MarkerViewItem.Type.SIDE_ADDRESS -> MarkerViewItem(
                latLng = LatLng(0.0, 0.0),
                title = 0,
                imageId = DrawableIds.marker_side_address,
                imageWidth = 17,
                imageHeight = 14,
                type = MarkerViewItem.Type.SIDE_ADDRESS
            ).also {
                it.label = strings.getString(StringResIds.map_legend_side_address)
            }
        }
    }

    companion object
}
