/*
 * Binds an address row to a two-text layout, with the number first and the address second.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextBinding

class AddressViewHolder(
    private val binding: TwoTextBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AddressItemView) {
        binding.textView.text = item.number.toString()
        binding.textView2.text = item.address
    }
}
