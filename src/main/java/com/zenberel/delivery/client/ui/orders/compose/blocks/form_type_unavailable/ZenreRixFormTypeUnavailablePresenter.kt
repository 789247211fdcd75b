/*
 * Turns a FormTypeUnavailable block into a view model and hands it to the view. The
 * MvpZenreRixBlockPresenter base supplies form settings, data and a possibly null calculation, but
 * the result here depends on none of them, only on the block's title and subtitle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixFormTypeUnavailablePresenter(
    form: ZenreRixForm,
    private val block: ZenreRixBlock.FormTypeUnavailable,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<
        ZenreRixFormTypeUnavailableView,
        ZenreRixFormTypeUnavailableViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixFormTypeUnavailableViewModel {
        return ZenreRixFormTypeUnavailableViewModel(
            title = block.title,
            subtitle = block.subtitle
        )
    }

    override fun renderViewModel(viewModel: ZenreRixFormTypeUnavailableViewModel) {
        // Pushes both strings to the view through Moxy's viewState, title first.
        viewState.setTitle(viewModel.title)
        viewState.setSubtitle(viewModel.subtitle)
    }
}
