/*
 * A ListDelegationAdapter whose only delegate is legendDelegate. setItems stores the list through
 * the base class and then redraws every row, passing null through unchanged.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend.legendDelegate
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * List of the legend rows; setItems replaces the whole list.
 */
class LegendItemsAdapter : ListDelegationAdapter<List<AdapterItem>>(legendDelegate()) {

    override fun setItems(items: List<AdapterItem>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
