/*
 * Takes the subtitle text from its block and forwards it to the view through viewState. The
 * settings, data and calculation passed in are ignored.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixSubtitlePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Subtitle
) : MvpZenreRixBlockPresenter<ZenreRixSubtitleView, ZenreRixSubtitleViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSubtitleViewModel {
        // The text depends only on the block, so the same block always renders the same text,
        // whatever the form holds.
        return ZenreRixSubtitleViewModel(
            text = block.text
        )
    }

    override fun renderViewModel(viewModel: ZenreRixSubtitleViewModel) {
        viewState.setText(viewModel.text)
    }
}
