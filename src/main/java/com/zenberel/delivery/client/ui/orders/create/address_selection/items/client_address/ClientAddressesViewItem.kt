package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import ru.mibetec.base.ui.adapter.AdapterItem

/**
 * One row holding the strip of the user's saved addresses.
 */
data class ClientAddressesViewItem(val items: List<ClientAddressViewItem>) : AdapterItem
