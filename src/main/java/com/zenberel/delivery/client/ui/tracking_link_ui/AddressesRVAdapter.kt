/*
 * Lists AddressItemView rows and reports clicks by row position. setItems swaps the list and lets
 * DiffUtil send only the needed change notifications.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding.TwoTextBinding
import ru.mibetec.base.utils.setOnSafeClickListener

class AddressesRVAdapter(val onItemClick: ((Int) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<AddressItemView> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val binding = TwoTextBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(binding)
    }

    fun setItems(value: List<AddressItemView>) {
        val oldItems = items
        items = value
        // Computed on the calling thread against the previous list snapshot. items is replaced
        // first, so the counts that follow reflect the new list.
        DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getNewListSize(): Int = value.size
                override fun getOldListSize(): Int = oldItems.size
                // Identity and contents both use data-class equality. So (1,"A") replaced by
                // (1,"B") is dispatched as a removal plus an insertion, not as a change.
                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition] == value[newItemPosition]

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                    oldItems[oldItemPosition] == value[newItemPosition]

            }
        ).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each bind replaces the earlier listener. The captured index is the position at bind
        // time, not item.number.
        viewHolder.itemView.setOnSafeClickListener { onItemClick?.invoke(position) }
        (viewHolder as AddressViewHolder).bind(items[position])
    }

}
