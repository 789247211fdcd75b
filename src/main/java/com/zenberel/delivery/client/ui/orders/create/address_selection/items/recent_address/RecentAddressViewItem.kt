package com.zenberel.delivery.client.ui.orders.create.address_selection.items.recent_address

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.model.compose_order_info.local.RecentAddress

/**
 * Represents a recent address item in the recent address list.
 *
 * @property position The position of the item in the list
 * @property address The address string
 * @property highLightText The text to highlight in the address string
 * @property contactPhone The contact phone number associated with the address
 * @property contactName The contact name associated with the address
 * @property recentAddress The original recent address model
 */
data class RecentAddressViewItem(
    val position: Int,
    val address: String,
    val highLightText: String,
    val contactPhone: String?,
    val contactName: String?,
    val recentAddress: RecentAddress,
) : AdapterItem
