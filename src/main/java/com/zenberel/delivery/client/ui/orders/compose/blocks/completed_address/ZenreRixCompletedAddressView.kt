/*
 * Declares the single command the completed address block's presenter sends to its view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import moxy.MvpView

/** The view of the completed address block: the address text. */
interface ZenreRixCompletedAddressView : MvpView {
    fun showText(text: String)
}
