/*
 * Connects the client phone block to the shared order form. Each view model is built from the form
 * data, the optional calculation and the strings, then rendered through the view state. User edits
 * go the other way, straight into the form.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixClientPhonePresenter(
    form: ZenreRixForm,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<ClientPhoneView, ZenreRixClientPhoneViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ) = ZenreRixClientPhoneViewModel(data, calculation, strings)

    /**
     * All three values are pushed on every render, so a null error clears any error that was shown
     * before.
     */
    override fun renderViewModel(viewModel: ZenreRixClientPhoneViewModel) {
        viewState.showClientPhone(viewModel.clientPhone)
        viewState.showPhoneError(viewModel.clientPhoneError)
        viewState.showPhoneHint(viewModel.clientPhoneHint)
    }

    fun onClientPhoneChanged(clientPhone: String) {
        form.changeClientPhone(clientPhone)
    }
}
