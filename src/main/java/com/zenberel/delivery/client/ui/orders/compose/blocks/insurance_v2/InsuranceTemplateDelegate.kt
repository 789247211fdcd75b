/*
 * Builds the delegate that draws each InsuranceTemplateViewItem as a button. The button shows the
 * item's title, takes the primary style when selected and the secondary style otherwise, and
 * passes clicks to the given callback.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import com.zenberel.delivery.client.R
import app.ui.binding.ButtonBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun insuranceTemplateDelegate(
    onInsuranceTemplateClicked: (InsuranceTemplateViewItem) -> Unit
): AdapterDelegate<List<Any>> {
    return adapterDelegateViewBinding<InsuranceTemplateViewItem, Any, ButtonBinding>(
        viewBinding = { inflater, parent -> ButtonBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is InsuranceTemplateViewItem},
        block = {
            bind {
                binding.root.text = item.title
                // Both branches set the background and the text colour, because a recycled view
                // would otherwise keep the previous row's style.
                when (item.selected) {
                    true -> {
                        binding.root.background = getDrawable(R.drawable.bg_button_primary)
                        binding.root.setTextColor(getColor(R.color.surface_container_lowest))
                    }
                    false -> {
                        binding.root.background = getDrawable(R.drawable.bg_button_secondary)
                        binding.root.setTextColor(getColor(R.color.surface_on))
                    }
                }

                // The listener is replaced on every bind, so it always reports the item this
                // recycled view now shows.
                binding.root.setOnClickListener {
                    onInsuranceTemplateClicked(item)
                }
            }
        })
}
