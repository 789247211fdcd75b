/*
 * Declares the payment block's view. One call draws the whole block from a view model. The others
 * open add-card, top-up, a URL, or the payment method picker with nullable current selections.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import moxy.MvpView
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

/** The view of the payment block that the presenter drives. */
interface ZenreRixPaymentView : MvpView {
    fun showViewModel(viewModel: ZenreRixPaymentViewModel)
    fun openAddCardScreen()
    fun openTopUpBalance()
    fun openUrl(url: String)
    fun showPaymentMethodSelect(
        paymentTypes: List<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    )
}
