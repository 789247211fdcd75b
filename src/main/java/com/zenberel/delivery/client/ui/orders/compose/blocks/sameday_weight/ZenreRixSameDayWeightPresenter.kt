/*
 * Presenter for the same-day weight block. It turns form state into a view model, builds the
 * weight options dialog from the tariff's weight fee settings, and writes the picked option back
 * to the form. openWeightDialog and onWeightSelected filter the same settings list, so a dialog
 * index maps directly to a setting.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import ru.mibetec.model.appconfig.server.local.SameDayWeightFeeSettings
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.base.utils.BottomPanelSelectionDialog

class ZenreRixSameDayWeightPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
) : MvpZenreRixBlockPresenter<ZenreRixSameDayWeightView, ZenreRixSameDayWeightViewModel>(form) {
    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ) = ZenreRixSameDayWeightViewModel.create(settings, data, calculation, strings)

    fun openWeightDialog() {
        val data = form.currentState

        // When editing, the dialog is skipped if parameters exist for this form type and omit
        // TOTAL_WEIGHT. If there is no entry for the form type, the dialog still opens.
        if (form.origin == ZenreRixOrigin.EDIT) {
            val parameters = form.orderParameters[data.formType]
            if (parameters != null && !parameters.contains(OrderParameter.TOTAL_WEIGHT)) return
        }

        val title = strings.getString(StringResIds.CMP_ORDER_WEIGHT_TYPE_TITLE)
        // Each label shows defaultWeightKg, while the tag and the selection use maxWeightKg. An
        // option with default 5 and max 10 is labeled with 5 and marked selected when totalWeight
        // is 10.
        val items = form.settings.sameDayTariff.weightFeeSettings.filterIsInstance<SameDayWeightFeeSettings>().map {
            BottomPanelSelectionDialog.Item(
                title = strings.formatNamed(
                    StringResIds.CMP_ORDER_SAME_DAY_WEIGHT_HINT, mapOf(
                        "weight" to it.defaultWeightKg.toString()
                    )
                ),
                null,
                tag = "weight_${it.maxWeightKg}",
                isSelected = it.maxWeightKg == data.totalWeight
            )
        }

        viewState.showWeightOptions(title, items)
    }

    fun onWeightSelected(index: Int) {
        // Stores maxWeightKg, not the displayed default. An index outside the filtered list
        // throws.
        val option = form.settings.sameDayTariff.weightFeeSettings.filterIsInstance<SameDayWeightFeeSettings>()[index]
        form.changeTotalWeight(option.maxWeightKg)
    }

    override fun renderViewModel(viewModel: ZenreRixSameDayWeightViewModel) {
        viewState.render(viewModel)
    }
}
