/*
 * Declares the single command that fills the fixed insurance block's title and message.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import moxy.MvpView

/** The view of the fixed insurance block: a title and an HTML message. */
interface ZenreRixFixedInsuranceView : MvpView {
    fun showTitleAndMessage(title: String, messageHtml: String)
}
