/*
 * Presenter for the fixed-insurance block: each time the base class asks for a view model, it
 * builds a fresh Finishable from the form's settings and data. It then passes the title and
 * description to the view. The calculation argument plays no part in the texts.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixFixedInsurancePresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpZenreRixBlockPresenter<ZenreRixFixedInsuranceView, Finishable>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): Finishable {
        return Finishable(settings, data, strings, currencyFormatProvider)
    }

    override fun renderViewModel(viewModel: Finishable) {
        // The description may contain HTML, which the fragment parses before display.
        viewState.showTitleAndMessage(viewModel.title, viewModel.description)
    }
}
