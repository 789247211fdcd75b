/*
 * Builds the insurance presenter from the shared form and the string and currency helpers. It
 * takes the block from the fragment itself, so the fragment must already hold its block, as
 * newInstance arranges.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixInsurancePresenterFactory : ZenreRixFormProvider() {
    fun providePresenter(
        fragment: ZenreRixInsuranceFragment,
        form: ZenreRixForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
    ): ZenreRixInsurancePresenter {
        return ZenreRixInsurancePresenter(form, fragment.block, strings, currencyFormatProvider)
    }
}
