/*
 * Immutable state for one address row; the delegate rebinds from these fields, and data class
 * equality drives the diff's contents check.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.LabeledText

data class AddressViewItem(
    val address: String,
    val additionalInfo: List<AdditionalAddressInfoItem>,
    val estimatedArrivalTime: LabeledText?,
    val visited: Boolean,
    val showLeftLine: Boolean,
    val expanded: Boolean,
    val index: Int,
) : AdapterItem
