/*
 * Turns a title block into a view model that holds its text, and renders that text through the
 * view state. The form settings, data and calculation passed in are ignored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixTitlePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Title
) : MvpZenreRixBlockPresenter<ZenreRixTitleView, ZenreRixTitleViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixTitleViewModel {
        // Only the block given at construction matters, so the title stays the same whatever the
        // form contains.
        return ZenreRixTitleViewModel(block.text)
    }

    override fun renderViewModel(viewModel: ZenreRixTitleViewModel) {
        viewState.setText(viewModel.text)
    }
}
