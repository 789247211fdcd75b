/*
 * Presenter for the payment address block. The base class supplies settings, data and the optional
 * calculation, and this presenter turns them into a ZenreRixPaymentAddressViewModel and renders it
 * through Moxy's viewState. A tapped row's index is written back to the shared form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixPaymentAddressPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<
        ZenreRixPaymentAddressView,
        ZenreRixPaymentAddressViewModel
        >(form) {

    // settings is not used, and calculation is passed on even when it is null.
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixPaymentAddressViewModel {
        return ZenreRixPaymentAddressViewModel.create(
            data = data,
            calculation = calculation,
            strings = strings
        )
    }

    override fun renderViewModel(viewModel: ZenreRixPaymentAddressViewModel) {
        viewState.render(viewModel)
    }

    // The index arrives from the adapter's row callback and goes to form.markAddressSelected
    // unchanged.
    fun onAddressSelected(index: Int) {
        form.markAddressSelected(index)
    }

}
