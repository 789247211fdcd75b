/*
 * Handles the vehicle type and weight block: user picks are written into the shared form, and the
 * form's settings, data and calculation become a view model for the view. A group type may carry
 * subtypes in pricingOptions, and the form holds either an ungrouped type or a subtype. When the
 * user switches groups, the weight and subtype of the group being left are saved in two maps, so
 * coming back restores them. Index callbacks rebuild their list the same way the selection panel
 * was built, so the indices line up.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixTransportAndWeightPresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
) : MvpZenreRixBlockPresenter<ZenreRixTransportAndWeightView, ZenreRixTransportAndWeightViewModel>(form) {

    /**
     * Keyed by group or ungrouped type ID; the value is that type's last total weight, and a
     * stored null is meaningful and is restored as null.
     */
    private val lastWeightByVehicleType: HashMap<Long, Int?> = hashMapOf()

    // Key is the vehicle type (group) ID, value is the last selected subtype ID of that group
    private val lastSubtypeByVehicleType: HashMap<Long, Long> = hashMapOf()

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
    ) = ZenreRixTransportAndWeightViewModel.create(settings, data, calculation, strings)

    override fun renderViewModel(viewModel: ZenreRixTransportAndWeightViewModel) {
        viewState.displayViewModel(viewModel)
    }

    fun onWeightEntered(weight: Int?) {
        form.changeCapacity(weight, isUserChange = true)
    }

    fun onWeightIndexChanged(index: Int) {
        // The analytics have no weight event, so a changed index is not reported.
    }

    fun selectVehicleType(id: Long) {
        val vehicleType = form.settings.findVehicleTypeById(id)
        // The ID must be found among the settings' vehicle types; an unknown ID stops here before
        // the form changes.
        vehicleType!!
        form.changeVehicleType(vehicleType)
        form.analytics.setVehicleType(vehicleType)
    }

    fun showVehicleTypes() {
        val view = viewState
        val title = strings.getString(StringResIds.vehicle_type_selection_title)
        val vehicleTypes = form.settings.availableVehicleTypes
            .filter { vehicleType -> form.currentState.formType != OrderFormType.HYPERLOCAL || vehicleType.isAllowedInHyperlocalForm }
        val items = vehicleTypes.map { vehicleType ->
            val name = vehicleType.clientMobileAppLocalName ?: vehicleType.name
            val description = vehicleType.description
            val selectedVehicleTypeId = form.currentState.vehicleTypeFor().vehicleTypeId
            // A group is marked selected when the current type is the group itself or one of its
            // subtypes, e.g. current 52 marks group 5 whose pricingOptions hold 51 and 52.
            val selected = (vehicleType.pricingOptions.orEmpty() + vehicleType)
                .any { it.vehicleTypeId == selectedVehicleTypeId }
            val selectorId = "vehicleType_${vehicleType.vehicleTypeId}"

            BottomPanelSelectionDialog.Item(
                title = name,
                subtitle = description,
                tag = selectorId,
                isSelected = selected,
            )
        }

        view.showTransportTypeSelection(title, items)
    }

    fun onVehicleTypeSelected(selectedIndex: Int) {
        // Read before changeVehicleType and changeCapacity, so the values saved into the maps at
        // the end come from the type being left.
        val previousState = form.currentState

        // The index refers to the list shown by showVehicleTypes, which is filtered for HYPERLOCAL
        // forms, so the same filter is applied here.
        val selectedVehicleType = form.settings.availableVehicleTypes
            .filter { vehicleType -> form.currentState.formType != OrderFormType.HYPERLOCAL || vehicleType.isAllowedInHyperlocalForm }[selectedIndex]

        val (vehicleType, subVehicleType) = if (selectedVehicleType.pricingOptions.isNullOrEmpty()) {
            // The selected type has no sub types -- simply use it
            selectedVehicleType to null
        } else {
            // The selected type has sub types -- try restoring the previously selected subtype or select the first from the list
            val lastSubtypeForType = lastSubtypeByVehicleType[selectedVehicleType.vehicleTypeId]
            if (lastSubtypeForType != null) {
                // The remembered subtype ID must still be among the group's pricingOptions for
                // first to find it.
                selectedVehicleType to selectedVehicleType.pricingOptions!!.first { it.vehicleTypeId == lastSubtypeForType }
            } else {
                selectedVehicleType to selectedVehicleType.pricingOptions!![0]
            }
        }

        form.changeVehicleType(subVehicleType ?: vehicleType)

        // contains is used instead of a null check so that a remembered null weight is restored as
        // null rather than replaced by the default.
        if (lastWeightByVehicleType.contains(vehicleType.vehicleTypeId))
            form.changeCapacity(lastWeightByVehicleType[vehicleType.vehicleTypeId])
        else
            form.changeCapacity(form.settings.getDefaultWeightFor(vehicleType, form.currentState.formType))

        // Remember the previous type: use its matching available vehicle type if there is one, else the previous type itself.
        val matchingVehicleType = form.settings.findMatchingVehicleType(previousState.vehicleTypeFor())
            ?: previousState.vehicleTypeFor()
        // For a group, the previous type itself is the subtype: leaving subtype 52 of group 5
        // saves the weight under 5 and subtype 52 under 5, while leaving ungrouped type 7 saves
        // only its weight under 7.
        val (previousVehicleType, previousSubVehicleType) = if (matchingVehicleType.pricingOptions.isNullOrEmpty()) {
            matchingVehicleType to null
        } else {
            matchingVehicleType to previousState.vehicleTypeFor()
        }

        lastWeightByVehicleType[previousVehicleType.vehicleTypeId] = previousState.totalWeight
        if (previousSubVehicleType != null) {
            lastSubtypeByVehicleType[previousVehicleType.vehicleTypeId] = previousSubVehicleType.vehicleTypeId
        }

        // Analytics receive the group, not the subtype that was put into the form.
        form.analytics.setVehicleType(selectedVehicleType)
    }

    fun showWeightOptions() {
        val state = form.currentState

        val weightOptions =
            form.settings.getMinPricesFor(state.vehicleTypeFor(), form.currentState.formType)

        val items = weightOptions.map { weightOption ->
            val name = strings.formatNamed(StringResIds.weight_option_max_weight, mapOf("weight" to weightOption.maxWeightKg.toString()))
            val selectorId = "weight_${weightOption.defaultWeightKg}"
            // The title shows maxWeightKg but selection compares defaultWeightKg, e.g. an option
            // with default 300 and max 500 reads as 500 and is ticked when the weight is 300.
            val selected = state.totalWeight == weightOption.defaultWeightKg
            BottomPanelSelectionDialog.Item(title = name, subtitle = null, tag = selectorId, isSelected = selected)
        }

        viewState.showWeightSelection(strings.getString(StringResIds.weight_selection_title), items)
    }

    fun onWeightOptionSelected(selectedIndex: Int) {
        val state = form.currentState

        // Rebuilt with the same inputs as in showWeightOptions, so the index picks the option that
        // was shown.
        val weightOption = form.settings.getMinPricesFor(state.vehicleTypeFor(), form.currentState.formType)
        val selectedOption = weightOption[selectedIndex]

        form.changeCapacity(selectedOption.defaultWeightKg)
    }
}
