/*
 * Shows insurance template rows in a RecyclerView and animates updates: each setItems call diffs
 * the previous list against the new one and dispatches the result instead of rebinding every row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.mibetec.base.ui.adapter.AdapterItem

class InsuranceTemplateAdapter(
    onInsuranceTemplateClicked: (InsuranceTemplateViewItem) -> Unit
) : ListDelegationAdapter<List<Any>>(insuranceTemplateDelegate(onInsuranceTemplateClicked)) {

    override fun setItems(items: List<Any>?) {
        // Captured before super.setItems replaces the list, or the diff would compare the new list
        // with itself; null counts as empty, so going from null to three items gives three
        // insertions.
        val oldItems: List<Any> = this.items ?: emptyList()
        val newItems: List<Any> = items ?: emptyList()

        super.setItems(items)
        DiffUtil.calculateDiff(InsuranceTemplateDiffCallback(oldItems, newItems)).dispatchUpdatesTo(this)
    }

    class InsuranceTemplateDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ): DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        // Any two template rows count as the same item; changes are detected by equality.
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Throws if an element is not an AdapterItem.
            val oldItem = oldList[oldItemPosition] as AdapterItem
            val newItem = newList[newItemPosition] as AdapterItem

            if (oldItem is InsuranceTemplateViewItem && newItem is InsuranceTemplateViewItem) {
                return true
            }

            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses data-class equality, so any change in title, code or selection rebinds that
            // row.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
