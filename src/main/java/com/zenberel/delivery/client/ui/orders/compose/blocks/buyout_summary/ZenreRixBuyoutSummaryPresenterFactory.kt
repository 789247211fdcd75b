/*
 * Builds the buyout summary presenter by passing the form, strings and currency formatting
 * straight to its constructor. Each call returns a new instance.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixBuyoutSummaryPresenterFactory : ZenreRixFormProvider() {

    fun providePresenter(
        form: ZenreRixForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ZenreRixBuyoutSummaryPresenter = ZenreRixBuyoutSummaryPresenter(form, strings, currencyFormatProvider)
}
