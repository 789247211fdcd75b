/*
 * Shows region rows in a RecyclerView and passes taps to the callback given at construction.
 * submitItems swaps in a new list and lets DiffUtil decide which rows to insert, remove, move or
 * rebind. DiffUtil matches rows by Identifiable id and compares their contents with equals.
 */
package com.zenberel.delivery.client.ui.select_region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import common.Identifiable
import app.resources.ResourceIds
import app.ui.binding.ImageProgressBinding
import recycler.BaseViewHolder
import recycler.ListItem

class RegionAdapter(
    private val onRegionClicked: (RegionViewModel) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: List<ListItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            // Only the region view type is known; any other value fails with
            // IllegalStateException.
            ResourceIds.regionItem -> RegionViewHolder(
                ImageProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onRegionClicked
            )

            else -> error("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    fun submitItems(value: List<ListItem>) {
        val old = items
        // The new list is stored before the updates are dispatched, so binds triggered by the
        // notifications read the new items.
        items = value
        DiffUtil.calculateDiff(
            RegionDiffCallback(old, value)
        ).dispatchUpdatesTo(this)
    }

    class RegionDiffCallback(
        private val oldList: List<ListItem>, private val newList: List<ListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areContentsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areItemsTheSame(
            oldItemPosition: Int, newItemPosition: Int
        ): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Items that are not both Identifiable never match, so they are redrawn as a removal
            // plus an insertion. Old ids [1, 2] against new ids [2] give one removal, and row 2
            // then goes to areContentsTheSame.
            return (oldItem is Identifiable && newItem is Identifiable) && (oldItem.id == newItem.id)
        }
    }
}
