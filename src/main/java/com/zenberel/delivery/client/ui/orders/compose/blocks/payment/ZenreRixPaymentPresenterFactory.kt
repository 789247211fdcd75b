/*
 * Builds a ZenreRixPaymentPresenter by handing the form and each service straight to its
 * constructor, in the same order, with no other logic.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import timezone.TimeZoneProvider

class ZenreRixPaymentPresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(
        form: ZenreRixForm,
        authProvider: AuthProviderContract,
        bankCardProvider: BankCardRepository,
        strings: StringProvider,
        timeZoneProvider: TimeZoneProvider,
        dateFormatter: DateFormatter2,
        currencyFormatProvider: CurrencyFormatProvider,
        appConfigProvider: AppConfigRepository,
        paymentMethodProvider: PaymentMethodProvider
    ): ZenreRixPaymentPresenter {
        // The arguments are positional, so their order must follow the constructor's parameter
        // list.
        return ZenreRixPaymentPresenter(
            form,
            authProvider,
            bankCardProvider,
            strings,
            timeZoneProvider,
            dateFormatter,
            currencyFormatProvider,
            appConfigProvider,
            paymentMethodProvider
        )
    }
}
