/*
 * One call maps one MarkerViewItem to one MapMarkerData. The interface keeps no list and no state,
 * so a list is mapped item by item.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.map.base.MapMarkerData

/**
 * Turns a marker item of the map screens into the data the map wrapper draws.
 */
interface MarkerMapper {
    fun toMarkerOptions(markerViewItem: MarkerViewItem): MapMarkerData
}
