/*
 * Declares one call that draws the payment address block from its view model.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface ZenreRixPaymentAddressView : MvpView {
    fun render(viewModel: ZenreRixPaymentAddressViewModel)
}
