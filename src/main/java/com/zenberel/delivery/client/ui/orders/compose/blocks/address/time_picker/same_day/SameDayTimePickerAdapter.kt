/*
 * Shows a list of date items in a RecyclerView, each row built from a single-text binding and
 * handed the date click callback. New lists come in through setItems, which stores the new list
 * first and then lets DiffUtil compare old and new, so only rows that changed are notified.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleTextBinding
import org.joda.time.LocalDate

class SameDayTimePickerAdapter(
    private val onDateClicked: ((LocalDate) -> Unit)
) : RecyclerView.Adapter<DateViewHolder>() {

    /**
     * Starts empty, so nothing shows until the first setItems call.
     */
    private var items: List<DateListItem> = listOf()

    private fun bindItem(viewHolder: DateViewHolder, i: Int) {
        viewHolder.bind(items[i])
    }

    fun setItems(newItems: List<DateListItem>) {
        val oldItems = items
        // The list is replaced before the diff is dispatched because the dispatched notifications
        // make the RecyclerView read the size and rows of the new list.
        items = newItems
        val diffResult = DiffUtil.calculateDiff(
            DiffCallback(
                oldItems,
                newItems
            )
        )
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each item supplies a view type, but onCreateViewHolder ignores it and builds the same
        // holder for every type.
        return items[position].viewType()
    }

    public override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        bindItem(holder, position)
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        return DateViewHolder(
            SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onDateClicked
        )
    }

    private class DiffCallback(
        private val oldItems: List<DateListItem>,
        private val newItems: List<DateListItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]
            // Rows count as the same entry when their key() values match. Contents are then
            // compared with ==, so an equal key with changed data gets a change notification
            // instead of a remove and insert.
            return oldItem.key() == newItem.key()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
