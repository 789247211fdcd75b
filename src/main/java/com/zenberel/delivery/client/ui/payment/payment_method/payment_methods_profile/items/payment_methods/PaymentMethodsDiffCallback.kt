/*
 * Tells DiffUtil how two snapshots of adapter items relate: identity per position in
 * areItemsTheSame, contents by data-class equality.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import androidx.recyclerview.widget.DiffUtil
import ru.mibetec.base.ui.adapter.AdapterItem

class PaymentMethodsDiffCallback(
    private val oldList: List<AdapterItem>,
    private val newList: List<AdapterItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A card that keeps its id but gets a new title counts as the same item with changed
        // contents.
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    // Bank cards are matched by id, everything else by equality
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return if (oldList[oldItemPosition] is PaymentMethodItem.BankCard &&
            newList[newItemPosition] is PaymentMethodItem.BankCard
        ) {
            (oldList[oldItemPosition] as PaymentMethodItem.BankCard).id == (newList[newItemPosition] as PaymentMethodItem.BankCard).id
        } else {
            // Other and LegalEntity rows with any changed field count as removed and inserted, not
            // updated.
            oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
