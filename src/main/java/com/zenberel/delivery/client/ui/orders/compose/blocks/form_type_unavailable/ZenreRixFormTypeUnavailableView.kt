/*
 * Declares the form-type-unavailable block's two text commands, title and subtitle, each set
 * independently.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import moxy.MvpView

/** The view of this block that the presenter drives. */
interface ZenreRixFormTypeUnavailableView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
}
