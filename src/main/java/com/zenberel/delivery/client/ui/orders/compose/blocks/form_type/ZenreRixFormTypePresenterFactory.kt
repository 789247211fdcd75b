/*
 * Builds a ZenreRixFormTypePresenter by passing the form and its four collaborators to the
 * constructor in the same order. Each call returns a new presenter, and the factory keeps no state
 * of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.tariff_details.SyveViaRepository

class ZenreRixFormTypePresenterFactory : ZenreRixFormProvider() {

    fun create(
        form: ZenreRixForm,
        strings: StringProvider,
        syveViaProvider: SyveViaRepository,
        appConfigProvider: AppConfigRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ): ZenreRixFormTypePresenter {
        return ZenreRixFormTypePresenter(
            form,
            strings,
            syveViaProvider,
            appConfigProvider,
            currencyFormatProvider
        )
    }
}
