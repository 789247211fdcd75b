/*
 * Renders a legend row for a list adapter: a LegendItem is inflated into an image-and-text view,
 * with its bitmap and caption.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend.items.legend

import app.ui.binding.ImageTextBinding
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.adapter.newAdapterDelegate

fun legendDelegate() =
    newAdapterDelegate<LegendItem, AdapterItem, ImageTextBinding>(ImageTextBinding::inflate) {
        bind {
            binding.imageView.setImageBitmap(item.bitmap)
            // The description may be null; it is passed to the title as it is.
            binding.titleText.text = item.description
        }
    }
