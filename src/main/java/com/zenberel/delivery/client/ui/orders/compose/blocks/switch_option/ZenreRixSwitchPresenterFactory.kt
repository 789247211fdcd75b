package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

/**
 * Provides instances of [ZenreRixSwitchPresenter].
 */
class ZenreRixSwitchPresenterFactory : ZenreRixFormProvider() {
    /**
     * Creates a new instance of a [ZenreRixSwitchPresenter].
     *
     * @param fragment View.
     * @param form Order form.
     * @param strings String provider.
     * @param currencyFormatProvider Currency format provider.
     *
     * @return A new presenter instance
     */
    fun createPresenter(
        fragment: ZenreRixSwitchFragment,
        form: ZenreRixForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ZenreRixSwitchPresenter = ZenreRixSwitchPresenter(
        form = form,
        block = fragment.block,
        strings = strings,
        currencyFormatProvider = currencyFormatProvider
    )
}
