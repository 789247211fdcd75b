/*
 * Shows payment address rows in a RecyclerView and passes row clicks on as an Int through
 * onPaymentAddressClicked. Assigning items diffs the old list against the new one and sends
 * fine-grained change notices instead of a full refresh. Each row gets a SimpleRowBinding and a
 * PaymentAddressViewHolder that holds the click callback.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SimpleRowBinding
import paymentitem.ComposeOrderPaymentItem
import paymentitem.PaymentAddressViewHolder

class PaymentAddressAdapter(
    val onPaymentAddressClicked: (Int) -> Unit
) : RecyclerView.Adapter<PaymentAddressViewHolder>() {

    var items: List<ComposeOrderPaymentItem> = emptyList()
        set(value) {
            // Keep the previous list so the diff can compare it. The field is replaced before the
            // diff is dispatched, so any rebind that the notices trigger already reads the new
            // list.
            val oldValue = field
            field = value
            DiffUtil.calculateDiff(PaymentAddressesDiffCallback(oldValue, value))
                .dispatchUpdatesTo(this)
        }

    /**
     * onCreateViewHolder ignores the view type and builds the same row binding for every type.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentAddressViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = SimpleRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentAddressViewHolder(binding, onPaymentAddressClicked)
    }

    override fun onBindViewHolder(holder: PaymentAddressViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    private class PaymentAddressesDiffCallback(
        private val oldItems: List<ComposeOrderPaymentItem>,
        private val newItems: List<ComposeOrderPaymentItem>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows are matched by id and their contents by equals. If an item keeps its id but changes
         * isChecked, it is reported as a change rather than as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems[oldItemPosition]
            val newItem = newItems[newItemPosition]

            return oldItem == newItem
        }
    }

}
