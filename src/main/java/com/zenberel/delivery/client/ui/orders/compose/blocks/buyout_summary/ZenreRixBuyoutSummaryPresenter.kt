/*
 * Presenter for the buyout summary block. It builds a view model from the form data and the latest
 * calculation, using only those two and ignoring the settings. It then renders the amounts, the
 * back payment details and their error. Labels and the hint are set once, on first attach. Typed
 * details go back into the form only when they differ from what the form already holds.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

/**
 * Создание заказа. Блок: итог выкупа — суммы выкупа, забора и обратного платежа, и реквизиты для
 * обратного платежа.
 */
class ZenreRixBuyoutSummaryPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpZenreRixBlockPresenter<BuyoutSummaryView, ZenreRixBuyoutSummaryViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ) = ZenreRixBuyoutSummaryViewModel.create(data, calculation, strings, currencyFormatProvider)

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setBuyoutLabel(strings.getString(StringResIds.buyoutLabel))
        viewState.setTakingLabel(strings.getString(StringResIds.takingLabel))
        viewState.setBackpaymentLabel(strings.getString(StringResIds.backpaymentLabel))
        viewState.setDetailsHint(strings.getString(StringResIds.zenreRixBackPaymentDetailsLabel))
    }

    /**
     * A null error is sent as "", which the fragment treats as no error.
     */
    override fun renderViewModel(viewModel: ZenreRixBuyoutSummaryViewModel) {
        viewState.showBuyoutAmount(viewModel.buyoutAmount)
        viewState.showTakingAmount(viewModel.takingAmount)
        viewState.showBackPaymentAmount(viewModel.backpaymentAmount)
        viewState.showBackPaymentInfo(viewModel.backPaymentInfo)
        viewState.showBackPaymentInfoError(viewModel.backPaymentInfoError.orEmpty())
    }

    /** The typed back payment details go to the form, which recalculates the order. */
    fun onBackPaymentInfoChanged(text: String) {
        // Comparing against orEmpty makes a null in the form equal to an empty field. For example,
        // if the form holds null and the field is cleared, "" equals "" and nothing is written. An
        // empty text is stored as null.
        if (text != form.currentState.backPaymentDetails.orEmpty()) {
            form.changeBackPaymentDetails(text.ifEmpty { null })
        }
    }
}
