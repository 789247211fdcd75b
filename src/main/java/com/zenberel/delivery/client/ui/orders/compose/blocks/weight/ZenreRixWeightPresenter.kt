package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

/**
 * The order weight presenter.
 */
class ZenreRixWeightPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider) : MvpZenreRixBlockPresenter<ZenreRixWeightView, ZenreRixWeightViewModel>(
    form) {
    /**
     * Creates a view model for presentation
     */
    override fun createViewModel(settings: ZenreRixSettings,
                                 data: ZenreRixData,
                                 calculation: ZenreRixCalculation?) =
        ZenreRixWeightViewModel.create(settings, data, calculation, strings)

    /**
     * Shows the bottom pane with weight options.
     */
    fun showWeightOptions() {
        // The option list is built with the same call as in selectWeight, so the dialog positions
        // match the indexes resolved there.
        val state = form.currentState
        // The label shows maxWeightKg, while the id and the checked state use defaultWeightKg. An
        // option is checked only when its default weight equals the current total weight.
        val totalWeight = form.settings.getMinPricesFor(state.vehicleTypeFor(), form.currentState.formType)
            .map { minPrice ->
                BottomPanelSelectionDialog.Item(
                    strings.formatNamed(StringResIds.WEIGHT_OPTION, mapOf("weight" to minPrice.maxWeightKg.toString())),
                    null,
                    "weight_${minPrice.defaultWeightKg}",
                    minPrice.defaultWeightKg == state.totalWeight)
            }

        viewState.showWeightSelection(strings.getString(StringResIds.WEIGHT_SELECTION_TITLE), totalWeight)
    }

    /**
     * The user selects the weight
     */
    fun selectWeight(selected: Int) {
        val state = form.currentState
        // An index outside the current min-price list throws. The list is read again here, so it
        // must not have changed since the dialog was shown.
        val selectedWeight = form.settings.getMinPricesFor(state.vehicleTypeFor(), form.currentState.formType)[selected]
        form.changeWeight(selectedWeight.defaultWeightKg)
    }

    override fun renderViewModel(viewModel: ZenreRixWeightViewModel) {
        viewState.displayViewModel(viewModel)
    }
}
