/*
 * Adapter delegate that shows each OrderInfoItem of a mixed list as a label and value row through
 * SimpleTextsBinding.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SimpleTextsBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun orderInfoDelegate(): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<OrderInfoItem, Any, SimpleTextsBinding>(
    { inflater: LayoutInflater, parent: ViewGroup -> SimpleTextsBinding.inflate(inflater, parent, false) },
    on = { item: Any, _: List<Any>, _: Int -> item is OrderInfoItem },
    layoutInflater = { parent: ViewGroup -> LayoutInflater.from(parent.context) }
) {
    // Payloads are ignored, so every bind rewrites both texts in full.
    bind { _: List<Any> ->
        binding.label.text = item.title
        binding.value.text = item.text
    }
}
