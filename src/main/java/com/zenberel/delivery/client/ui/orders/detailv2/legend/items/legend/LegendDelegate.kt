/*
 * Creates an adapter delegate that handles each LegendItem in an AdapterItem list. It inflates
 * ImageTextBinding for the item and binds the item's bitmap to the image and its description to
 * the title.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend.items.legend

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ImageTextBinding
import ru.mibetec.base.ui.adapter.AdapterItem

fun legendDelegate(): AdapterDelegate<List<AdapterItem>> =
    adapterDelegateViewBinding<LegendItem, AdapterItem, ImageTextBinding>(
        { inflater, parent -> ImageTextBinding.inflate(inflater, parent, false) },
        { item, _, _ ->
            item is LegendItem
        },
    ) {
        bind {
            binding.imageView.setImageBitmap(item.bitmap)
            binding.titleText.text = item.description
        }
    }
