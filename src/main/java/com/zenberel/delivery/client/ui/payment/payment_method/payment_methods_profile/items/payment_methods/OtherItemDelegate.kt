/*
 * Builds a RecyclerView adapter delegate for PaymentMethodItem.Other rows: it inflates
 * ImageViewsFormBinding once per view holder, and each bind hides the primary text and button,
 * shows the item's title in the secondary text and sets a theme-tinted icon.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ImageViewsFormBinding
import resources.ColorIds
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.invisible

fun otherItemDelegate() = adapterDelegateViewBinding<PaymentMethodItem.Other, AdapterItem, ImageViewsFormBinding>(
    { inflater, parent -> ImageViewsFormBinding.inflate(inflater, parent, false) }
) {
    bind {
        with(binding) {
            primaryTextView.gone()
            button.gone()
            // Invisible rather than gone, so the image button still takes up its space in the
            // layout.
            imageButton.invisible()
            secondaryTextView.text = item.title
            imageView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, ColorIds.iconTint)
            )
            imageView.setImageResource(item.icon)
        }
    }
}
