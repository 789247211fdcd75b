/*
 * Binds an order info row: when the adapter delegate binds an item, the label and value views of
 * the simple texts layout get the item's title and text.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.binding.SimpleTextsBinding
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo.OrderInfoItem

class OrderInfoDelegateScopeConfigurer : (AdapterDelegateViewBindingViewHolder<*, *>) -> Unit {

    override fun invoke(scope: AdapterDelegateViewBindingViewHolder<*, *>) {
        scope.bind {
            // These casts are unchecked, so a binding or item of any other type throws
            // ClassCastException at bind time.
            val binding = scope.binding as SimpleTextsBinding
            val orderInfoItem = scope.item as OrderInfoItem

            binding.label.text = orderInfoItem.title
            binding.value.text = orderInfoItem.text
        }
    }
}
