/*
 * Creates the insurance presenter for a fragment from the given form, strings and currency
 * formatter, plus the fragment's block.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class InsurancePresenterFactory : ZenreRixFormProvider() {

    fun createPresenter(
        fragment: ZenreRixInsuranceFragmentV2,
        form: ZenreRixForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ZenreRixInsurancePresenterV2 = ZenreRixInsurancePresenterV2(
        form = form,
        block = fragment.block as ZenreRixBlock.InsuranceV2,
        strings = strings,
        currencyFormatProvider = currencyFormatProvider
    )
}
