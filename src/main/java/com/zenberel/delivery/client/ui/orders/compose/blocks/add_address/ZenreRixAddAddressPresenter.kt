/*
 * Presenter for the add-address block. It renders nothing from form data and sets the row title
 * once at first attach. On submit it records an analytics value and asks the form to add an
 * address.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixAddAddressPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<ZenreRixAddAddressView, ZenreRixNoOpBlock>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixNoOpBlock {
        // Always returns the same singleton, so the base class's equality check renders at most
        // once.
        return ZenreRixNoOpBlock.INSTANCE
    }

    override fun renderViewModel(viewModel: ZenreRixNoOpBlock) {
        // The no-op view model has nothing to render.
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setText(strings.getString(StringResIds.addAddressTitle))
    }

    fun submitAddress() {
        // Passes the address count minus one: three addresses give 2, and none give -1. This runs
        // before addAddress, so the value reflects the list before the new address.
        form.analytics.setTip(form.currentState.addresses.size - 1)
        form.addAddress()
    }
}
