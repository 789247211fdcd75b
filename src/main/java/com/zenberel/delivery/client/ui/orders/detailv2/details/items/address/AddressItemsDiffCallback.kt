/*
 * Tells DiffUtil how two snapshots of the adapter list differ, matching address rows by their
 * address string.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import androidx.recyclerview.widget.DiffUtil

class AddressItemsDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Items that aren't AddressViewItem map to null, so any two of them count as the same
        // item; contents are then compared by equals.
        val oldAddress = (oldList[oldItemPosition] as? AddressViewItem)?.address
        val newAddress = (newList[newItemPosition] as? AddressViewItem)?.address
        return oldAddress == newAddress
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
