/*
 * Holds one legend row's data: a marker type with its picture and optional caption, shown by
 * legendDelegate.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend

import android.graphics.Bitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.base.ui.adapter.AdapterItem

data class LegendItem(val type: MarkerViewItem.Type, val description: String?, val bitmap: Bitmap) : AdapterItem
