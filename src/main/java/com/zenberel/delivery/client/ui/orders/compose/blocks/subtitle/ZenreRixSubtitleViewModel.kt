package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker

/** The subtitle block's text, taken as is from the block. */
data class ZenreRixSubtitleViewModel(val text: String) : ZenreRixBlockMarker
