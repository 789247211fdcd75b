/*
 * One legend row for legendDelegate: a marker type, its optional caption and the bitmap it shows.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend

import android.graphics.Bitmap
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import ru.mibetec.base.ui.adapter.AdapterItem

data class LegendItem(
    val type: MarkerViewItem.Type,
    val description: String?,
    val bitmap: Bitmap,
) : AdapterItem
