/*
 * Feeds legend rows to a RecyclerView through the one legend delegate. submitItems keeps the
 * caller's list as the adapter items and rebinds every row, with no diffing and no item
 * animations.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend.LegendItem
import com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend.legendDelegate
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * List of the legend rows; each submit replaces the whole list.
 */
class LegendAdapter : ListDelegationAdapter<List<AdapterItem>>(legendDelegate()) {

    fun submitItems(legendItems: List<LegendItem>) {
        items = legendItems
        notifyDataSetChanged()
    }
}
