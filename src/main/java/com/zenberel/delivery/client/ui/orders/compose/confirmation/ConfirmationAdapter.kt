/*
 * Shows the rows of the order confirmation list in a RecyclerView, picking one binding and view
 * holder per view type. Each ListItem reports its own viewType, getItemViewType passes it on, and
 * onCreateViewHolder maps it to a layout and holder. Rows are bound by position from the current
 * list, and submitItems swaps that list and uses DiffUtil so that only changed rows are animated
 * and rebound.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.order.generalinfo.GeneralInfoViewHolder
import app.order.generalinfo.GeneralInfoViewItem
import balance.BalanceViewHolder
import app.ui.binding.DetailsBinding
import app.ui.binding.DetailsBinding2
import app.ui.binding.IconTextBinding
import app.ui.binding.ImageTextBinding3
import app.ui.binding.LinearTextBinding
import app.ui.binding.SingleTextBinding2
import app.ui.binding.ThumbnailRowBinding
import imagetext.ImageTextViewHolder
import singletext.SingleTextViewHolder
import ui.sameday.SameDayInfoViewHolder
import tariff.TariffDescriptionViewHolder
import ru.mibetec.model.order.local.OrderAddress
import ui.address.AddressViewHolder
import ui.address.AddressViewItem
import recycler.BaseViewHolder
import recycler.ListItem

class ConfirmationAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Current rows, replaced only by submitItems and read by position in getItemViewType and
     * bindItem.
     */
    private var items: List<ListItem> = emptyList()

    /**
     * onBindViewHolder delegates here, so a position outside the current list throws
     * IndexOutOfBoundsException from the list.
     */
    fun bindItem(viewHolder: BaseViewHolder, position: Int) {
        viewHolder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The viewType is the int an item reports through getItemViewType, and it chooses the
        // binding to inflate and the holder that wraps it. Bindings are inflated with
        // attachToParent false because RecyclerView attaches the view itself. A viewType with no
        // branch throws IllegalStateException, so each new item type needs a branch here.
        val viewHolder = when (viewType) {
            ResourceIds.itemAsapTariffDescription -> {
                val adapter = IconTextBinding.inflate(layoutInflater, parent, false)
                TariffDescriptionViewHolder(adapter)
            }

            ResourceIds.generalInfoItem -> {
                val adapter = DetailsBinding2.inflate(layoutInflater, parent, false)
                GeneralInfoViewHolder(adapter)
            }

            ResourceIds.SAME_DAY_GENERAL_INFO_ITEM -> {
                val adapter = LinearTextBinding.inflate(layoutInflater, parent, false)
                SameDayInfoViewHolder(adapter)
            }

            ResourceIds.SingleTextViewHolder -> {
                val adapter = SingleTextBinding2.inflate(layoutInflater, parent, false)
                SingleTextViewHolder(adapter)
            }

            ResourceIds.orderAddressListItem -> {
                val adapter = DetailsBinding.inflate(layoutInflater, parent, false)
                AddressViewHolder(adapter)
            }

            com.zenberel.delivery.client.R.layout.item_tariff_description -> {
                val adapter = ThumbnailRowBinding.inflate(layoutInflater, parent, false)
                app.tariff.description.TariffDescriptionViewHolder(adapter)
            }

            ResourceIds.ImageTextViewHolder -> {
                val adapter = ImageTextBinding3.inflate(layoutInflater, parent, false)
                ImageTextViewHolder(adapter)
            }

            // This uses the same LinearTextBinding as the same-day info row but wraps it in a
            // different holder.
            ResourceIds.BalanceViewHolder -> {
                val adapter = LinearTextBinding.inflate(layoutInflater, parent, false)
                BalanceViewHolder(adapter)
            }

            else -> throw IllegalStateException("Unknown view type")
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder, position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * The new list is stored before dispatching because dispatchUpdatesTo fires notify calls that
     * read items and getItemCount, while the callback keeps its own references to both lists.
     * calculateDiff runs synchronously on the calling thread.
     */
    fun submitItems(value: List<ListItem>) {
        val oldItems = this.items
        this.items = value
        val diff = ItemsDiffCallback(oldItems, value)

        DiffUtil.calculateDiff(diff).dispatchUpdatesTo(this)
    }

    private class ItemsDiffCallback(
        val oldList: List<ListItem>,
        val newList: List<ListItem>
    ) : DiffUtil.Callback() {
        /**
         * Only two kinds of rows can be matched: addresses match by id, and any two general-info
         * rows count as the same row. Every other pair returns false, so other rows are removed
         * and reinserted on each submit even when nothing changed. Example: old [info A, address
         * id 5] and new [info B, address id 5] give a change at 0 and, if the two addresses are
         * equal, nothing at 1.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            return when {
                oldItem is AddressViewItem && newItem is AddressViewItem ->
                    oldItem.id == newItem.id

                oldItem is GeneralInfoViewItem && newItem is GeneralInfoViewItem -> true

                else -> false
            }
        }

        override fun getNewListSize(): Int = newList.size

        override fun getOldListSize(): Int = oldList.size

        /**
         * This is only asked for pairs that areItemsTheSame accepted, and it relies on the items'
         * equals: an equal pair is left alone and an unequal one is rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
