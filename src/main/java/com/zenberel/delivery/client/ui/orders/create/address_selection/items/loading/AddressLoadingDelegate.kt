/*
 * Builds an adapter delegate that claims LoadingViewItem entries in an AdapterItem list and
 * renders each one as a progress frame.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.loading

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import loading.LoadingViewItem
import app.ui.binding.ProgressFrameBinding
import ru.mibetec.base.ui.adapter.AdapterItem

fun addressLoadingDelegate(): AdapterDelegate<List<AdapterItem>> {
    // The trailing block defines no bind step, so every row shows the inflated layout unchanged.
    return adapterDelegateViewBinding<LoadingViewItem, AdapterItem, ProgressFrameBinding>(
        { inflater, parent -> ProgressFrameBinding.inflate(inflater, parent, false) },
    ) {
    }
}
