/*
 * Builds the adapter delegate that draws a PaymentMethodItem.LegalEntity row in the same
 * ImageViewsFormBinding layout as bank cards. Only legal entity items match. Each bind hides the
 * image button and fills in the title, tinted icon and subtitle. A text button wired to
 * onTopUpPressed is shown only when actionButtonTitle is set.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import app.ui.binding.ImageViewsFormBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.resources.StringIds
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.show

/**
 * onTopUpPressed takes no arguments, so a tap does not tell the caller which legal entity row was
 * pressed.
 */
fun legalEntityItemDelegate(onTopUpPressed: () -> Unit): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<PaymentMethodItem.LegalEntity, AdapterItem, ImageViewsFormBinding>(
        { inflater, parent -> ImageViewsFormBinding.inflate(inflater, parent, false) },
        { item, _, _ -> item is PaymentMethodItem.LegalEntity }
    ) {
        bind {
            binding.imageButton.invisible()

            binding.secondaryTextView.text = (item as PaymentMethodItem.LegalEntity).title

            binding.imageView.setImageResource((item as PaymentMethodItem.LegalEntity).icon)
            // Unlike bank cards, the icon is tinted with the colour resource StringIds.iconTint,
            // resolved through the bound view's context.
            binding.imageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, StringIds.iconTint)
            )

            binding.primaryTextView.setTextOrHide((item as PaymentMethodItem.LegalEntity).subtitle)

            // The top-up button is only offered when the item provides a title for it
            if ((item as PaymentMethodItem.LegalEntity).actionButtonTitle != null) {
                binding.button.text = (item as PaymentMethodItem.LegalEntity).actionButtonTitle
                binding.button.setOnClickListener {
                    onTopUpPressed()
                }
                binding.button.show()
            } else {
                // Hiding the button here matters because a recycled holder may still show it from
                // an earlier item that had a title.
                binding.button.invisible()
            }
        }
    }
}
