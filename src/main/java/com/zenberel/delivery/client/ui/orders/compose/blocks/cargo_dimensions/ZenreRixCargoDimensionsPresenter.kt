/*
 * Links the cargo dimensions block to the shared ZenreRixForm. Edits are written into the form,
 * and view models built from form data and the latest calculation are rendered onto the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

/**
 * Builds a ZenreRixCargoDimensionsViewModel from form state and pushes each of its fields to
 * the view.
 */
class ZenreRixCargoDimensionsPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<CargoDimensionsView, ZenreRixCargoDimensionsViewModel>(
    form
) {
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixCargoDimensionsViewModel = ZenreRixCargoDimensionsViewModel(data, calculation, strings)

    /**
     * Every render pushes all three fields, so the view always shows the hint, text and error of
     * the latest view model together.
     */
    override fun renderViewModel(viewModel: ZenreRixCargoDimensionsViewModel) {
        viewState.setCargoDimensionsHint(viewModel.cargoDimensionsHint)
        viewState.showCargoDimensions(viewModel.cargoDimensions)
        viewState.showCargoDimensionsError(viewModel.cargoDimensionsError)
    }

    /**
     * Only the raw text is stored in the form here, and no view call is made.
     */
    fun updateDimensions(cargoDimensions: String) {
        form.changeCargoDimensions(cargoDimensions)
    }
}
