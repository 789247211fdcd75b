package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker

/** The rearrange block shows fixed content, so its view model has no state. */
object ZenreRixRearrangeAddressViewModel : ZenreRixBlockMarker
