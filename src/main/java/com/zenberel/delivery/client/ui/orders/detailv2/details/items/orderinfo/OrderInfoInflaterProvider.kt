/*
 * Supplies the inflater for order info rows, taken from the parent view group's context.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup

object OrderInfoInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(viewGroup: ViewGroup): LayoutInflater = LayoutInflater.from(viewGroup.context)
}
