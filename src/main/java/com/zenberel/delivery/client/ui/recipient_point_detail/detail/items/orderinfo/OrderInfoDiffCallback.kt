/*
 * DiffUtil callback for mixed item lists that treats rows as the same by title and compares their
 * contents by equality.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import androidx.recyclerview.widget.DiffUtil

class OrderInfoDiffCallback(
    private val oldList: List<Any>,
    private val newList: List<Any>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // OrderInfoItem is a data class, so equality here compares both title and text.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition] as? OrderInfoItem
        val newItem = newList[newItemPosition] as? OrderInfoItem
        // Two entries that are not OrderInfoItem both yield null here, so they count as the same
        // item.
        return oldItem?.title == newItem?.title
    }

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

}
