/*
 * Shows address rows through the rearrange-address delegate and animates list changes. Every
 * setItems call goes through updateItems, which stores the new list and dispatches a DiffUtil
 * result computed against the old one. Only InsuranceTemplateViewItem pairs keep unchanged
 * contents, so other matched items are rebound.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.InsuranceTemplateViewItem
import ru.mibetec.base.ui.adapter.AdapterItem

class RearrangeAddressAdapter(
    deleteClick: (RearrangeAddressItemView) -> Unit,
    draggerTouch: (RecyclerView.ViewHolder) -> Unit
) : ListDelegationAdapter<List<AdapterItem>>(
    rearrangeAddressDelegate(deleteClick, draggerTouch)
) {

    override fun setItems(items: List<AdapterItem>?) {
        updateItems(items)
    }

    fun updateItems(list: List<AdapterItem>?) {
        // Read before super.setItems replaces the list, since the diff needs both lists; null on
        // either side counts as empty.
        val oldList = items ?: listOf()
        val newList = list ?: listOf()

        // The new list is stored first, so the adapter reports the new size when the dispatched
        // updates arrive.
        super.setItems(list)
        DiffUtil.calculateDiff(DiffCallback(oldList, newList)).dispatchUpdatesTo(this)
    }

    class DiffCallback constructor(
        private val oldList: List<Any>,
        private val newList: List<Any>,
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // For RearrangeAddressItemView, equals compares every field, so a row whose index
            // changed is treated as removed and reinserted.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            //        Changes to inner fields are not calculated
            val oldAdapterItem = oldList[oldItemPosition] as AdapterItem
            val newAdapterItem = newList[newItemPosition] as AdapterItem
            return oldAdapterItem is InsuranceTemplateViewItem
                && newAdapterItem is InsuranceTemplateViewItem
        }
    }
}
