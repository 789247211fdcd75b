/*
 * Builds the adapter delegate that draws a PaymentMethodItem.BankCard row in the shared
 * ImageViewsFormBinding layout. The match lambda accepts only bank card items. Each bind fills in
 * the title, icon and subtitle, and wires a remove control to onBankCardRemove when the item
 * supplies a remove icon.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import app.ui.binding.ImageViewsFormBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

/**
 * onBankCardRemove receives the bound card's id, so the caller decides what removal means; this
 * delegate only reports the tap.
 */
fun bankCardItemDelegate(onBankCardRemove: (Int) -> Unit): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<PaymentMethodItem.BankCard, AdapterItem, ImageViewsFormBinding>(
        { inflater, parent -> ImageViewsFormBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is PaymentMethodItem.BankCard }
    ) {
        bind {
            binding.button.invisible()

            binding.secondaryTextView.text = (item as PaymentMethodItem.BankCard).title

            binding.imageView.setImageResource((item as PaymentMethodItem.BankCard).icon)
            // Clearing the tint lets the card icon keep its own colours.
            binding.imageView.imageTintList = null

            // The remove button is only offered when the card provides an icon for it
            if ((item as PaymentMethodItem.BankCard).removeIcon != null) {
                binding.imageButton.setImageResource((item as PaymentMethodItem.BankCard).removeIcon!!)
                // The listener is reset on every bind, so a recycled holder reports the id of the
                // card it now shows, not a previous one.
                binding.imageButton.setOnClickListener {
                    onBankCardRemove((item as PaymentMethodItem.BankCard).id)
                }
                binding.imageButton.show()
            } else {
                binding.imageButton.invisible()
            }

            binding.primaryTextView.setTextOrHide((item as PaymentMethodItem.BankCard).subtitle)
        }
    }
}
