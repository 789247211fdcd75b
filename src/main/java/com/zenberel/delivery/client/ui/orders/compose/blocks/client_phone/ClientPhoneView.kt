/*
 * Commands the presenter sends to the client phone block: the phone number, its error, and its
 * hint.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface ClientPhoneView : MvpView {
    fun showClientPhone(clientPhone: CharSequence)
    fun showPhoneError(error: CharSequence?)
    fun showPhoneHint(text: String)
}
