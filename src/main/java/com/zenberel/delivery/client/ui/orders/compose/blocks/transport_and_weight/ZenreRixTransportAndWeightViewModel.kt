/*
 * Builds the immutable display state of the transport and weight block from settings, order data
 * and the optional price calculation. create finds the group of the selected vehicle type, maps
 * that group's subtypes with tag-based icons, picks the weight option to show and formats the
 * weight error codes. Subtype rows are described by ZenreRixVehicleSubtypeViewModel.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag
import ru.mibetec.model.vehicle_type.local.VehicleType

data class ZenreRixTransportAndWeightViewModel(
    val vehicleTypeName: String,
    val subtypes: List<ZenreRixVehicleSubtypeViewModel>,
    val selectedSubtype: ZenreRixVehicleSubtypeViewModel?,
    val isCustomWeight: Boolean,
    val totalWeight: String,
    val weightError: String?,
    val description: String?,
) : ZenreRixBlockMarker {
    companion object {
        private fun findMatchingVehicleType(
            vehicleType: VehicleType,
            matches: List<VehicleType>,
        ): VehicleType? {
            // Returns the listed type whose ID equals the given type's parentId, that is, its
            // group; null for an ungrouped type or a group that isn't listed.
            return matches.firstOrNull { it.vehicleTypeId == vehicleType.parentId }
        }

        fun create(
            settings: ZenreRixSettings,
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider,
        ): ZenreRixTransportAndWeightViewModel {
            val vehicleTypes = settings.availableVehicleTypes
                .filter { vehicleType -> data.formType != OrderFormType.HYPERLOCAL || vehicleType.isAllowedInHyperlocalForm }
            val selectedVehicleType = data.vehicleTypeFor()

            // The vehicle types are grouped -- the selected subtype's group is taken as the currently selected group
            // We look for the group of the selected vehicle type among the available ones.
            // For non-grouped vehicle types, the selected type itself is used.
            val (vehicleType, selectedSubtype) = findMatchingVehicleType(selectedVehicleType, vehicleTypes)?.let {
                // Selected subtype 52 with parentId 5 and group 5 listed gives the pair (5, 52);
                // ungrouped type 7 gives (7, null).
                it to selectedVehicleType
            } ?: (selectedVehicleType to null)

            // The list is empty for a type without pricingOptions, and no row is selected when no
            // subtype was matched.
            val subtypes = vehicleType.pricingOptions.orEmpty().map { subtype ->
                val isSelected = selectedSubtype != null && subtype.vehicleTypeId == selectedSubtype.vehicleTypeId
                val name = subtype.clientMobileAppLocalName ?: subtype.name
                // Tags are checked in the order PICKUP, MINIVAN, PORTER, VAN and the first match
                // wins; a subtype with none of them has no icon.
                val icon = when {
                    VehicleTag.PICKUP in subtype.tags -> if (isSelected) DrawableIds.ic_vehicle_pickup_selected else DrawableIds.ic_vehicle_pickup
                    VehicleTag.MINIVAN in subtype.tags -> if (isSelected) DrawableIds.ic_vehicle_minivan_selected else DrawableIds.ic_vehicle_minivan
                    VehicleTag.PORTER in subtype.tags -> if (isSelected) DrawableIds.ic_vehicle_porter_selected else DrawableIds.ic_vehicle_porter
                    VehicleTag.VAN in subtype.tags -> if (isSelected) DrawableIds.ic_vehicle_van_selected else DrawableIds.ic_vehicle_van
                    else -> null
                }
                ZenreRixVehicleSubtypeViewModel(
                    vehicleId = subtype.vehicleTypeId,
                    name = name,
                    icon = icon,
                    dimensions = subtype.description,
                    isSelected = isSelected,
                )
            }

            val selectedSubtypeOption = subtypes.firstOrNull { it.isSelected }

            val weightOptions = settings.getMinPricesFor(vehicleType, data.formType)
            val selectedWeightOption = weightOptions.find {
                it.defaultWeightKg == data.totalWeight
            }

            // Falls back to the first option when the weight matches no defaultWeightKg, e.g.
            // options with defaults 300 and 800 and a weight of 450 show the first option.
            val checkedOption = selectedWeightOption ?: weightOptions.firstOrNull()

            // The option's max weight is shown whenever there are options; the raw weight with its
            // unit appears only when there are none, and empty text when the weight is null too.
            val totalWeight = when {
                checkedOption != null -> strings.formatNamed(StringResIds.weight_option_max_weight, mapOf("weight" to checkedOption.maxWeightKg.toString()))
                data.totalWeight != null -> "${data.totalWeight} ${strings.getString(StringResIds.weight_unit)}"
                else -> ""
            }
            val vehicleTypeName = vehicleType.clientMobileAppLocalName ?: vehicleType.name
            // True exactly when the type has no weight options, the same case in which totalWeight
            // shows the raw weight.
            val isCustomWeight = settings.getMinPricesFor(vehicleType, data.formType).isEmpty()
            val description = vehicleType.description

            // Display the weight error if
            // - it is present in the order form parameters and user has changed the weight manually
            val weightError = calculation
                ?.takeIf { data.isCustomWeightChangedByUser }
                ?.findParameterError(OrderParameter.TOTAL_WEIGHT)
                ?.codes
                ?.joinToString(limit = 3) { rawCode ->
                    when (rawCode) {
                        // The error stays null without a calculation, without a user weight change
                        // or without a TOTAL_WEIGHT error; at most three codes are joined with ",
                        // " and any more become "...".
                        ParameterError.MAX_VALUE.label -> strings.getString(StringResIds.error_max_value)
                        ParameterError.MIN_VALUE.label -> strings.getString(StringResIds.error_min_value)
                        else -> strings.getParameterErrorMessage(rawCode)
                    }
                }

            return ZenreRixTransportAndWeightViewModel(
                vehicleTypeName = vehicleTypeName,
                subtypes = subtypes,
                selectedSubtype = selectedSubtypeOption,
                isCustomWeight = isCustomWeight,
                totalWeight = totalWeight,
                weightError = weightError,
                description = description,
            )
        }
    }
}
