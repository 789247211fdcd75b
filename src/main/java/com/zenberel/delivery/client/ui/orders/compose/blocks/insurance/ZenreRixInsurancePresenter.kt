/*
 * Connects the insurance block to the shared order form. The base presenter hands settings, data
 * and calculation to createViewModel, and renderViewModel pushes the result to the view. User
 * edits flow through onInsuranceAmountChanged into the form, which then drives a new render. The
 * presenter therefore keeps no amount of its own.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import currency.CurrencyFormatProvider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money

class ZenreRixInsurancePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Insurance,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
) : MvpZenreRixBlockPresenter<ZenreRixInsuranceView, ZenreRixInsuranceViewModel>(
    form
) {
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixInsuranceViewModel {

        // Padding depends only on whether this block is the last item, as recorded in the block
        // the presenter was built with.
        return ZenreRixInsuranceViewModel(
            settings = settings,
            currencyFormatProvider = currencyFormatProvider,
            data = data,
            calculation = calculation,
            strings = strings,
            isBottomPaddingNeeded = block.isLastItemInBlock
        )
    }

    /**
     * Every field is sent on each render, including a null error or warning, so the view drops
     * stale messages. Padding is set explicitly both ways for the same reason.
     */
    override fun renderViewModel(viewModel: ZenreRixInsuranceViewModel) {
        viewState.setHint(viewModel.insuranceHint)
        viewState.setInsuranceAmount(viewModel.insuranceAmount)
        viewState.setAmountError(viewModel.insuranceAmountError)
        viewState.setZeroInsuranceWarning(viewModel.zeroInsuranceWarning)
        viewState.setConditionsText(viewModel.insuranceConditionsText)
        if (viewModel.isBottomPaddingNeeded) {
            viewState.showBottomPadding()
        } else {
            viewState.hideBottomPadding()
        }
    }

    /**
     * The form owns the value; the view is refreshed through renderViewModel from the form's new state.
     */
    fun onInsuranceAmountChanged(insurance: BigDecimal) {
        // The raw decimal from the watcher is wrapped as Money; turning it back into display text
        // happens in the view model.
        form.changeInsuranceValue(Money(insurance))
    }

    fun onInsuranceInputComplete() {
        // Nothing is reported when the form holds no insurance value.
        form.currentState.insurance?.let { form.analytics.setPackageCount(it.toInt()) }
    }
}
