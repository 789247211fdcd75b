/*
 * Links the insurance block to the shared order form. From the form's settings, data and latest
 * calculation it builds a ZenreRixInsuranceViewModelV2, then renders that model through the Moxy
 * view state. It also writes the user's template choice back into the form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixInsurancePresenterV2(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.InsuranceV2,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpZenreRixBlockPresenter<
    ZenreRixInsuranceView,
    ZenreRixInsuranceViewModelV2
    >(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixInsuranceViewModelV2 = ZenreRixInsuranceViewModelV2(
        settings = settings,
        currencyFormatProvider = currencyFormatProvider,
        data = data,
        strings = strings,
        isBottomPaddingNeeded = block.isLastItemInBlock,
        calculation = calculation,
    )

    // Every field of the model is sent on each render, and exactly one of the two padding methods
    // is always called, so the padding follows the current model rather than an earlier state.
    override fun renderViewModel(viewModel: ZenreRixInsuranceViewModelV2) {
        viewState.setInsuranceHint(viewModel.insuranceHint)
        viewState.showConditionsText(viewModel.insuranceConditionsText)
        viewState.showTemplates(viewModel.insuranceTemplates)
        viewState.showError(viewModel.insuranceError)

        if (viewModel.isBottomPaddingNeeded) {
            viewState.showBottomPadding()
        } else {
            viewState.hideBottomPadding()
        }
    }

    fun selectTemplate(templateCode: String) {
        // Also marks the change as made by the user, which is what lets the view model build error
        // text from the calculation.
        form.apply { it.copy(insuranceTemplateCode = templateCode, isInsuranceChangedByUser = true) }
    }
}
