/*
 * Declares the view driven by the one-delivery-address message presenter: three text setters and a
 * finish call.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import moxy.MvpView

/** The view of the one-delivery-address message sheet: its three texts and closing. */
interface Finishable : MvpView {
    fun setTitle(text: String)
    fun setTitleText(text: String)
    fun setButtonText(text: String)
    fun finish()
}
