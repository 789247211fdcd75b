package com.zenberel.delivery.client.ui.recipient_point_detail.detail.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.SimpleTextsBinding
import gb.c_2
import hb.b_2

/**
 * Binds an OrderInfoItem to a simple two-text layout. Items of any other type are left to other
 * delegates.
 */
fun orderInfoDelegate(): c_2<List<Any>> = b_2<OrderInfoItem, Any, SimpleTextsBinding>(
    { inflater: LayoutInflater, parent: ViewGroup -> SimpleTextsBinding.inflate(inflater, parent, false) },
    { item: Any, _: List<Any>, _: Int -> item is OrderInfoItem },
    {
        // Payloads are ignored, so every bind rewrites both texts.
        b { payloads: List<Any> ->
            this.c().value.text = g().title
            this.c().label.text = g().text
        }
    },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) }
)
