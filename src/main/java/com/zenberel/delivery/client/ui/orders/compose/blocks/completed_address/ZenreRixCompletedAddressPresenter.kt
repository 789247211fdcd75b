/*
 * Presenter for the completed-address block: it turns the block's address into a view model and
 * hands that text to the view. The view model depends only on the block's address, so changes in
 * form settings, data or calculation yield the same text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixCompletedAddressPresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.CompletedAddress
) : MvpZenreRixBlockPresenter<ZenreRixCompletedAddressView, ZenreRixCompletedAddressViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixCompletedAddressViewModel {
        return ZenreRixCompletedAddressViewModel(block.address)
    }

    override fun renderViewModel(viewModel: ZenreRixCompletedAddressViewModel) {
        // viewState is Moxy's command proxy, so the text also reaches a view that attaches later.
        viewState.showText(viewModel.text)
    }
}
