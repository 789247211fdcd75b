/*
 * Adapter for the address search list, built on AdapterDelegates: each row type has its own
 * delegate, and the three click callbacks go only to the delegates of the clickable rows. A new
 * list replaces the old one as a whole through setItems.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.ClientAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address.clientAddressListDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.loading.addressLoadingDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.logo.addressSourceLogoDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.no_results.noResultsDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.RecentAddressViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address.recentAddressDelegate
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.AddressSuggestionViewItem
import com.zenberel.delivery.client.ui.orders.create.address_selection.items.suggestion.addressSuggestionDelegate
import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * Rows of the address search list: client addresses, recent addresses, suggestions and the
 * loading, no-results and source-logo rows.
 */
class AddressSelectionAdapter(
    onClientAddressClicked: (ClientAddressViewItem) -> Unit,
    onRecentAddressClicked: (RecentAddressViewItem) -> Unit,
    onSuggestionClicked: (AddressSuggestionViewItem) -> Unit
) : ListDelegationAdapter<List<AdapterItem>>(
    clientAddressListDelegate(onClientAddressClicked),
    recentAddressDelegate(onRecentAddressClicked),
    addressSuggestionDelegate(onSuggestionClicked),
    addressLoadingDelegate(),
    noResultsDelegate(),
    addressSourceLogoDelegate()
) {

    /**
     * ListDelegationAdapter only stores the list, so the whole list is redrawn here with no
     * diffing, and every update rebinds all rows. A null list is accepted, and the library adapter
     * counts it as zero items.
     */
    override fun setItems(items: List<AdapterItem>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
