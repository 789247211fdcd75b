/*
 * Builds an adapter delegate for the no-results row, inflating its caption layout with
 * attachToParent false because the RecyclerView adds the row to the parent itself.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.ui.binding.CaptionBinding
import ru.mibetec.base.ui.adapter.AdapterItem

fun noResultsDelegate(): AdapterDelegate<List<AdapterItem>> {
    // Claims NoResultsViewItem entries and shows each one's text in a caption layout.
    return adapterDelegateViewBinding<NoResultsViewItem, AdapterItem, CaptionBinding>(
        { inflater, parent -> CaptionBinding.inflate(inflater, parent, false) },
    ) {
        // Set again on each bind, so a recycled view does not keep text from an earlier item.
        bind { binding.caption.text = item.text }
    }
}
