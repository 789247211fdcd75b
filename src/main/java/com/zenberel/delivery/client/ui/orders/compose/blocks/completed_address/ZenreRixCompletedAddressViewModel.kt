package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker

/** The completed address block's text, taken as is from the block. */
data class ZenreRixCompletedAddressViewModel(val text: String) : ZenreRixBlockMarker
