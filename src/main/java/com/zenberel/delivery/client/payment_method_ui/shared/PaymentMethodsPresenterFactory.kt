/*
 * Creates a PaymentMethodsPresenter from a fragment and injected services. The mode, payment
 * types, initial selection and provider come from the fragment's lazy argument properties, and the
 * listener is the fragment's parent. Calling it before the fragment has arguments, or a parent
 * fragment implementing PaymentMethodSelectionListener, makes those reads throw.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import localization.StringProvider
import timezone.TimeZoneProvider
import currency.CurrencyFormatProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.bank_card.BankCardRepository

class PaymentMethodsPresenterFactory {
    fun createPresenter(
        fragment: PaymentMethodsFragment,
        strings: StringProvider,
        bankCardProvider: BankCardRepository,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatter2,
        authProvider: AuthProviderContract,
        currencyFormatProvider: CurrencyFormatProvider,

        ) = PaymentMethodsPresenter(
        mode = fragment.mode,
        paymentTypes = fragment.paymentTypes,
        selectedPaymentType = fragment.selectedPaymentType,
        selectedBankCardId = fragment.selectedBankCardId,
        orderPaymentProvider = fragment.orderPaymentProvider,
        bankCardProvider = bankCardProvider,
        strings = strings,
        timeZoneProvider = timeZoneProvider,
        dateFormatter = dateFormatter,
        authProvider = authProvider,
        listener = fragment.listener,
        currencyFormatProvider = currencyFormatProvider
    )
}
