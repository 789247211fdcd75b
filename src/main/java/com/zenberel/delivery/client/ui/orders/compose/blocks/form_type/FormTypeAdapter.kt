/*
 * Shows form type items in a RecyclerView, each as a FormTypeViewHolder that passes click, long
 * click and disclosure icon taps to the constructor callbacks. The list is replaced only through
 * setItems, which diffs the old list against the new one by id and then by equality, so only
 * changed rows are redrawn.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeViewHolder
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeViewItem
import app.ui.binding.InfoPanelBinding

class FormTypeAdapter(
    private val onFormTypeClicked: (FormTypeViewItem) -> Unit,
    private val onFormTypeLongClicked: (FormTypeViewItem) -> Unit,
    private val onDisclosureIconViewClicked: (FormTypeViewItem) -> Unit
) : RecyclerView.Adapter<FormTypeViewHolder>() {

    private var items: List<FormTypeViewItem> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * Every view type gets the same panel layout, because onCreateViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormTypeViewHolder {
        val binding = InfoPanelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // A single item takes the parent's inner width, two items fill the parent
        when (items.size) {
            1 -> binding.root.layoutParams.width = (parent.width - parent.paddingStart - parent.paddingEnd)
            2 -> binding.root.layoutParams.width = MATCH_PARENT
        }

        return FormTypeViewHolder(
            binding,
            onFormTypeClicked,
            onFormTypeLongClicked,
            onDisclosureIconViewClicked
        )
    }

    override fun onBindViewHolder(viewHolder: FormTypeViewHolder, position: Int) {
        viewHolder.bindViewItem(items[position])
    }

    fun setItems(value: List<FormTypeViewItem>) {
        val oldItems = this.items
        // The new list is stored before dispatching so that item count and binding already see it
        // when the notifications run.
        this.items = value
        DiffUtil.calculateDiff(DiffCallback(oldItems, value))
            .dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldItems: List<FormTypeViewItem>,
        private val newItems: List<FormTypeViewItem>
    ) : DiffUtil.Callback() {

        /**
         * Equal ids mark the same row; for example, old ids 1, 2 and new id 1 remove row 2, then
         * compare row 1 by equality to decide on a rebind.
         */
        override fun areItemsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldItems[oldItemPosition].id == newItems[newItemPosition].id

        override fun areContentsTheSame(
            oldItemPosition: Int,
            newItemPosition: Int
        ): Boolean = oldItems[oldItemPosition] == newItems[newItemPosition]

        override fun getNewListSize(): Int = newItems.size

        override fun getOldListSize(): Int = oldItems.size
    }
}
