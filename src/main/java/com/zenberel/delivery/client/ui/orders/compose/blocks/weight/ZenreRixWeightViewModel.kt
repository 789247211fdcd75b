package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleType

/**
 * The view model for expected order weight block.
 */
data class ZenreRixWeightViewModel(
    val totalWeight: String,
    val weightError: String?,
    val description: String?,
) : ZenreRixBlockMarker {
    companion object {
        /**
         * Creates a view model based on order data and calculation result.
         */
        fun create(settings: ZenreRixSettings,
                   data: ZenreRixData,
                   calculation: ZenreRixCalculation?,
                   strings: StringProvider): ZenreRixWeightViewModel {
            // This filtered list is used only to look up the parent vehicle type. The min prices
            // below are not filtered by it.
            val weightMinPrices = settings.availableVehicleTypes
                .filter {
                    // On the hyperlocal form only vehicle types supporting it are kept.
                    data.formType != OrderFormType.HYPERLOCAL || it.isAllowedInHyperlocalForm
                }

            // The parent vehicle type is shown when it is among the available ones.
            val vehicleType = data.vehicleTypeFor()
            // Falls back to the data's own vehicle type when it has no parent or the parent was
            // filtered out.
            val displayVehicleType = vehicleType.findByWeight(weightMinPrices) ?: vehicleType

            val minPrices = settings.getMinPricesFor(displayVehicleType, data.formType)
            // Without an exact default-weight match, the first option is shown. For example, with
            // defaults [5, 15] and a total weight of 7, the text shows the first option's max
            // weight, not 7.
            val matched = minPrices.find { it.defaultWeightKg == data.totalWeight }
                ?: minPrices.firstOrNull()

            val weightText = when {
                matched != null -> strings.formatNamed(StringResIds.WEIGHT_OPTION, mapOf("weight" to matched.maxWeightKg.toString()))
                // Raw weight with a unit is shown only when there are no min prices at all. With
                // no prices and no weight, the text is empty.
                data.totalWeight != null -> "${data.totalWeight} ${strings.getString(StringResIds.WEIGHT_UNIT)}"
                else -> ""
            }

            val description = displayVehicleType.description

            var weightError: String? = null
            // An error appears only after the user has changed the custom weight and a calculation
            // result exists.
            if (data.isCustomWeightChangedByUser && calculation != null) {
                val orderTypeParameterError = calculation.findParameterError(OrderParameter.TOTAL_WEIGHT)
                if (orderTypeParameterError != null) {
                    // At most three messages are joined, and any further codes are truncated. Null
                    // codes leave weightError null.
                    weightError = orderTypeParameterError.codes
                        ?.joinToString(limit = 3) { rawCode ->
                            when (rawCode) {
                                // Limit errors get the client-side messages.
                                ParameterError.MAX_VALUE.label -> {
                                    strings.getString(StringResIds.MAX_WEIGHT)
                                }
                                ParameterError.MIN_VALUE.label -> {
                                    strings.getString(StringResIds.MIN_WEIGHT)
                                }
                                else -> {
                                    // Codes other than the two limit codes are passed to
                                    // getErrorMessage unchanged.
                                    strings.getErrorMessage(rawCode)
                                }
                            }
                        }
                }
            }

            return ZenreRixWeightViewModel(
                totalWeight = weightText,
                weightError = weightError,
                description = description,
            )
        }

        /**
         * Finds the vehicle type whose id is this type's parent id.
         */
        private fun VehicleType.findByWeight(types: List<VehicleType>): VehicleType? =
            types.firstOrNull { it.vehicleTypeId == parentId }
    }
}
