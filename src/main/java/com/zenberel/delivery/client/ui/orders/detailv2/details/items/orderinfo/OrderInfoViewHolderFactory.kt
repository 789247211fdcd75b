/*
 * Inflates the simple texts layout for an order info row. It passes false so the inflater does not
 * attach the view, and the parent view group adds it later.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.SimpleTextsBinding

class OrderInfoViewHolderFactory : (LayoutInflater, ViewGroup) -> ViewBinding {

    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup): ViewBinding {
        return SimpleTextsBinding.inflate(layoutInflater, viewGroup, false)
    }
}
