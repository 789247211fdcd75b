/*
 * Keeps a list of recipient-point rows plus optional divider rows at the top and bottom, and sends
 * each change to the RecyclerView through a DiffUtil pass. setHeaderVisible and setFooterVisible
 * edit the current list and hand the result to submitItems, which swaps the list and dispatches
 * the diff. A divider's view type and id depend on its position: at index 0 it is the header, and
 * anywhere else it is the footer. Each setter updates its flag only after the list change, so its
 * checks read the previous state.
 */
package ru.mibetec.client.ui.orders_list.page.list.recipient_point

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.client.ui.orders_list.databinding.ItemFooterBinding
import ru.mibetec.client.ui.orders_list.databinding.ItemHeaderBinding
import ru.mibetec.client.ui.orders_list.databinding.RecipientPointItemBinding
import ru.mibetec.client.ui.orders_list.page.list.DividerItem
import ru.mibetec.client.ui.orders_list.page.list.ItemFooterViewHolder
import ru.mibetec.client.ui.orders_list.page.list.ItemHeaderViewHolder
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.model.order.local.RecipientPoint
import app.ui.injection.LayoutResources

class RecipientPointAdapter(
    private val itemClickListener: ((RecipientPoint.Id) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Current rows; every change goes through submitItems, which replaces the whole list.
     */
    private var items: List<AdapterItem> = emptyList()
    private var headerVisible: Boolean = false
    private var footerVisible: Boolean = false

    fun setFooterVisible(visible: Boolean) {
        if (visible) {
            // The footer divider is added at the end even when a header divider is already shown.
            if (!footerVisible || items.lastOrNull() != DividerItem) {
                // Appending builds a new list, so [header, A, B] becomes [header, A, B, divider],
                // which the diff reports as one insertion at index 3.
                submitItems(items + DividerItem)
            }

        } else {
            // Removes only the trailing divider, so a header divider stays.
            submitItems(
                if (items.size > (if (headerVisible) 1 else 0) && items.last() == DividerItem) items.dropLast(1) else items
            )
        }
        footerVisible = visible
    }

    fun setHeaderVisible(visible: Boolean) {
        if (visible) {
            // The check matches any divider, so a list that already ends with a footer divider
            // gets no header here.
            if (!items.contains(DividerItem)) {
                // A divider at position 0 is shown with the header layout, elsewhere with the
                // footer layout.
                submitItems(listOf(DividerItem) + items)
            }
        } else {
            // Kotlin's minus drops only the first equal element, so when a header is shown, the
            // divider at index 0 is the one removed.
            submitItems(items - DividerItem)
        }
        headerVisible = visible
    }

    /**
     * The new list is stored before the diff is dispatched, so getItemCount and binding already
     * see the new rows when the notify calls arrive.
     */
    fun submitItems(value: List<AdapterItem>) {
        val oldItems = items
        items = value
        DiffUtil.calculateDiff(DiffCallback(oldItems, value, this)).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return computeItemId(items[position], position)
    }

    // Divider ids are 0 and 1, so point ids are shifted to stay clear of them
    private fun computeItemId(item: AdapterItem, position: Int?): Long {
        // A point with id 7 gives 107, and a divider gives 0 at index 0 and 1 elsewhere, so
        // DiffUtil treats a divider that moves from top to bottom as a different item.
        return when (item) {
            is RecipientPointItem -> item.recipientPointId.value + 100
            is DividerItem -> if (position != null && position == 0) {
                0
            } else {
                1
            }
            else -> -1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so onCreateViewHolder can inflate it
        // directly.
        return when (val item = items[position]) {
            is RecipientPointItem -> LayoutResources.recipientPointItem
            is DividerItem -> if (position == 0) {
                LayoutResources.itemHeader
            } else {
                LayoutResources.itemFooter
            }
            else -> -1
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer holders have nothing to bind; only point rows get data and the click
        // callback.
        when (val item = items[position]) {
            is RecipientPointItem -> {
                (viewHolder as RecipientPointItemViewHolder).bind(
                    position, item, itemClickListener
                )
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return when (viewType) {
            LayoutResources.recipientPointItem -> RecipientPointItemViewHolder(RecipientPointItemBinding.bind(view))
            LayoutResources.itemHeader -> ItemHeaderViewHolder(ItemHeaderBinding.bind(view))
            LayoutResources.itemFooter -> ItemFooterViewHolder(ItemFooterBinding.bind(view))
            else -> throw RuntimeException("Wrong viewType")
        }
    }

    /**
     * Compares two list snapshots. Identity comes from computeItemId with each item's own
     * position, and content comes from equals, which for the RecipientPointItem data class covers
     * all five fields.
     */
    private class DiffCallback(
        private val oldItems: List<AdapterItem>,
        private val newItems: List<AdapterItem>,
        private val adapter: RecipientPointAdapter
    ): DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return adapter.computeItemId(
                oldItems[oldItemPosition],
                oldItemPosition
            ) == adapter.computeItemId(
                newItems[newItemPosition],
                newItemPosition
            )
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
