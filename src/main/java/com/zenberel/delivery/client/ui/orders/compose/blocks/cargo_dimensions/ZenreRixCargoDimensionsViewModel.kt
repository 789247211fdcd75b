/*
 * Derives the hint, text and error shown by the cargo dimensions field from form data, the
 * optional calculation and localized strings.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixCargoDimensionsViewModel(
    val cargoDimensionsHint: String,
    val cargoDimensions: String,
    val cargoDimensionsError: String?
) : ZenreRixBlockMarker {

    constructor(
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider
    ) : this(
        cargoDimensionsHint = strings.getString(StringResIds.cargo_dimensions_hint),
        cargoDimensions = data.cargoDimensions ?: "",
        // Errors are shown only once the user has edited the dimensions
        cargoDimensionsError = if (data.isCargoDimensionsChangedByUser && calculation != null) {
            // Up to three error codes become messages joined by comma and space, and any extra
            // codes are replaced by a trailing ellipsis. For example, four codes give "m1, m2, m3,
            // ...". If there is no error for the parameter, the result is null.
            calculation
                .findParameterError(OrderParameter.CARGO_DIMENSIONS)
                ?.codes
                ?.joinToString(limit = 3) {
                    strings.getErrorMessage(it)
                }
        } else {
            null
        }
    )
}
