/*
 * Derives the same-day weight block's display state from tariff settings, form data and the latest
 * calculation. The weight label comes from the matching weight fee tier, and the error text from
 * the calculation's TOTAL_WEIGHT errors. The vehicle name and icon come from the available vehicle
 * type that matches the calculated order.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import app.resources.DrawableIds
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.appconfig.server.local.SameDayWeightFeeSettings
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.vehicle_type.local.VehicleTag

data class ZenreRixSameDayWeightViewModel(
    val totalWeight: String,
    val weightError: String?,
    val vehicleTypeName: String?,
    val vehicleIcon: Int?
) : ZenreRixBlockMarker {

    companion object {
        fun create(
            settings: ZenreRixSettings,
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider
        ) = ZenreRixSameDayWeightViewModel(
            totalWeight = settings.sameDayTariff.weightFeeSettings.filterIsInstance<SameDayWeightFeeSettings>().run {
                // Picks the tier whose maxWeightKg equals totalWeight, otherwise the last tier.
                // With tiers of max 5, 10 and 20 and a totalWeight of 7, the last tier's label is
                // shown. Only when there are no tiers does it fall back to the raw weight plus
                // unit, or to an empty string when the weight is null.
                firstOrNull { it.maxWeightKg == data.totalWeight }
                    ?: lastOrNull()
            }?.let {
                strings.formatNamed(
                    StringResIds.CMP_ORDER_SAME_DAY_WEIGHT_HINT,
                    mapOf("weight" to it.defaultWeightKg.toString())
                )
            } ?: data.totalWeight?.let { "$it ${strings.getString(StringResIds.CMP_COMPOSE_ORDER_WEIGHT_UNIT)}" }
            ?: "",
            weightError = if (data.isCustomWeightChangedByUser) {
                // Errors appear only after the user has changed the weight. At most three messages
                // are joined with commas, and any further codes collapse into a trailing "...".
                calculation?.findParameterError(OrderParameter.TOTAL_WEIGHT)
                    ?.codes?.joinToString(limit = 3) { code ->
                        when (code) {
                            // MAX and MIN codes get weight-specific messages, while other codes
                            // use the generic parameter message.
                            ParameterError.MAX_VALUE.label -> strings.getString(StringResIds.CMP_ORDER_MAX_WEIGHT_ERROR)
                            ParameterError.MIN_VALUE.label -> strings.getString(StringResIds.CMP_ORDER_MIN_WEIGHT_ERROR)
                            else -> strings.getParameterErrorMessage(code)
                        }
                    }
            } else null,
            vehicleTypeName = calculation?.order?.let { order ->
                settings.availableVehicleTypes.filter {
                    // Hyperlocal forms consider only vehicle types allowed there, while other
                    // forms consider all types. With no calculated order or no matching type, both
                    // name and icon stay null.
                    data.formType != OrderFormType.HYPERLOCAL || it.isAllowedInHyperlocalForm
                }.firstOrNull { it.vehicleTypeId == order.vehicleTypeId }
            }?.let {
                // The local app name takes precedence over the plain name.
                it.clientMobileAppLocalName ?: it.name
            },
            vehicleIcon = calculation?.order?.let { order ->
                settings.availableVehicleTypes.filter {
                    data.formType != OrderFormType.HYPERLOCAL || it.isAllowedInHyperlocalForm
                }.firstOrNull { it.vehicleTypeId == order.vehicleTypeId }
            }?.tags?.let { tags ->
                when {
                    // The checks run in order, so a type tagged both TRUCK and CAR gets the truck
                    // icon.
                    listOf(
                        VehicleTag.TRUCK,
                        VehicleTag.MINIVAN,
                        VehicleTag.VAN
                    ).any(tags::contains) -> DrawableIds.ic_car_truck

                    listOf(
                        VehicleTag.CAR,
                        VehicleTag.PICKUP,
                        VehicleTag.PORTER
                    ).any(tags::contains) -> DrawableIds.ic_car_van

                    tags.contains(VehicleTag.MOTORBIKE) -> DrawableIds.ic_motorcycle

                    tags.contains(VehicleTag.BICYCLE) -> DrawableIds.ic_bicycle

                    tags.contains(VehicleTag.WALK) -> DrawableIds.ic_walk

                    else -> null
                }
            }
        )
    }
}
