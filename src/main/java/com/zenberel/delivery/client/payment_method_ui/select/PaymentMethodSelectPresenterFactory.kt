/*
 * Builds a presenter from the values the fragment reads out of its arguments. Reading the listener
 * needs the parent fragment, so the fragment must already be attached.
 */
package com.zenberel.delivery.client.payment_method_ui.select

import localization.StringProvider

class PaymentMethodSelectPresenterFactory {

    fun createPresenter(fragment: PaymentMethodSelectFragment, strings: StringProvider): PaymentMethodSelectPresenter {
        return PaymentMethodSelectPresenter(
            fragment.paymentTypes,
            fragment.selectedPaymentType,
            fragment.selectedBankCardId,
            fragment.orderPaymentProvider,
            strings,
            fragment.listener
        )
    }
}
