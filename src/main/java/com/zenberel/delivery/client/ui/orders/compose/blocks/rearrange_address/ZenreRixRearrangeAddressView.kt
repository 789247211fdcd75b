/*
 * Contract a presenter uses to show a text, open the address rearrange panel with given addresses,
 * and dismiss that panel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import moxy.MvpView

interface ZenreRixRearrangeAddressView : MvpView {

    fun showText(text: String)

    /** Opens the rearrange panel with the addresses in their current order. */
    fun showRearrangeAddress(addresses: List<RearrangeAddressView.Parameters.Address>)

    fun dismissPanel()
}
