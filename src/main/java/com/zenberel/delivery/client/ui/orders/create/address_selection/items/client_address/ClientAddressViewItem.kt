/*
 * Holds one client address for a tab: its position, title and source address.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection.items.client_address

import addressbook.ClientAddress
import ru.mibetec.base.ui.adapter.AdapterItem

data class ClientAddressViewItem(val position: Int, val title: String, val clientAddress: ClientAddress) :
    AdapterItem
