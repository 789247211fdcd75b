/*
 * Builds the fixed-insurance presenter, handing it the order form together with the string and
 * currency-format providers it needs to compose the block's title and description.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class FixedInsuranceFormProvider : ZenreRixFormProvider() {

    fun createPresenter(
        form: ZenreRixForm,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ZenreRixFixedInsurancePresenter {
        return ZenreRixFixedInsurancePresenter(form, strings, currencyFormatProvider)
    }
}
