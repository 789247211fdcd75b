/*
 * Builds an adapter delegate that claims AddressSourceLogoViewItem entries in an AdapterItem list
 * and renders each one's icon in an image frame.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.ImageFrameBinding
import ru.mibetec.base.ui.adapter.AdapterItem

fun addressSourceLogoDelegate(): AdapterDelegate<List<AdapterItem>> {
    return adapterDelegateViewBinding<AddressSourceLogoViewItem, AdapterItem, ImageFrameBinding>(
        { inflater, parent -> ImageFrameBinding.inflate(inflater, parent, false) },
    ) {
        // Runs on each bind, including recycled views, so the image shows the current item's icon
        // resource.
        bind { binding.image.setImageResource(item.icon) }
    }
}
