/*
 * Builds a list adapter delegate that draws an AddBankCardItem as one plain text row and calls the
 * given callback when the row is tapped.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.ui.binding.PlainTextBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.adapter.newAdapterDelegate

fun addBankCardDelegate(onAddBankCardClicked: () -> Unit): AdapterDelegate<List<AdapterItem>> {
    return newAdapterDelegate<AddBankCardItem, AdapterItem, PlainTextBinding>(
        binding = PlainTextBinding::inflate
    ) {
        binding.textView.tag = "addBankCard"
        // The listener is set once when the view holder is created, not on each bind, so it does
        // not depend on the bound item.
        binding.textView.setOnClickListener { onAddBankCardClicked() }
        bind {
            // The text is the only thing that changes for each bound item.
            binding.textView.text = item.title
        }
    }
}
