/*
 * Declares what the form type block's presenter asks of its view: redraw from a view model, scroll
 * to a position, and open two dialogs.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import moxy.MvpView
import ru.mibetec.base.model.order.OrderFormType

interface ZenreRixFormTypeView : MvpView {

    fun render(step: ZenreRixFormTypeViewModel)

    /**
     * position is passed through unchanged; its meaning is up to the implementing view.
     */
    fun scrollToPosition(position: Int)

    /** Opens the tariff details for the form types; the selection button is hidden while editing. */
    fun showSyveVia(
        selectedFormType: OrderFormType,
        availableFormTypes: List<OrderFormType>,
        showSelectionButton: Boolean
    )

    fun showOneDeliveryAddressMessage()
}
