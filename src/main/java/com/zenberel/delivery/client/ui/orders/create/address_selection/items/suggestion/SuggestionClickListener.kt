/*
 * Forwards a row click to the callback with the holder's item read at click time, so a recycled
 * row always reports the item it is currently bound to.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.ui.binding.LinearRowBinding

internal class SuggestionClickListener(
    private val onAddressSuggestionClicked: (AddressSuggestionViewItem) -> Unit,
    private val scope: AdapterDelegateViewBindingViewHolder<AddressSuggestionViewItem, LinearRowBinding>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        onAddressSuggestionClicked(scope.item)
    }
}
