/*
 * Builds the strip's view model only from the block it was given and ignores the form settings,
 * data and calculation. It then sends each value to the view through viewState, which keeps the
 * commands for the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixSpacePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.Space
) : MvpZenreRixBlockPresenter<ZenreRixSpaceView, ZenreRixSpaceViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixSpaceViewModel {
        return ZenreRixSpaceViewModel(
            block.heightDp,
            block.color,
            block.marginStartWidthDp,
            block.marginColor
        )
    }

    /**
     * Height and colour each go out as their own command. setMarginStart takes width and colour
     * together because it hides the bar when either one is zero.
     */
    override fun renderViewModel(viewModel: ZenreRixSpaceViewModel) {
        viewState.setHeight(viewModel.heightDp)
        viewState.setColor(viewModel.color)
        viewState.setMarginStart(viewModel.marginStartWidthDp, viewModel.marginColor)
    }
}
