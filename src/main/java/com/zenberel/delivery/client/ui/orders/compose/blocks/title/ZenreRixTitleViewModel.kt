package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker

/** The title block's text, taken as is from the block. */
data class ZenreRixTitleViewModel(val text: String) : ZenreRixBlockMarker
