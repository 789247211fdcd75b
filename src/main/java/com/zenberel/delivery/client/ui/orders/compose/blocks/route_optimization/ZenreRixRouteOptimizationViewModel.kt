/*
 * Builds the display state for the order form's route-optimization block from the form data. The
 * subtitle depends on whether the route is optimized.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixData

data class ZenreRixRouteOptimizationViewModel(
    val title: String,
    val subtitle: String,
    val isOptimized: Boolean,
    val isRouteOptimizationToggleAvailable: Boolean,
    val isBottomPaddingVisible: Boolean
) : ZenreRixBlockMarker {

    /**
     * The toggle is always available when the route is not optimized. When it is optimized, the
     * toggle is available only if each entry is compared with its position and at least one
     * differs, so [0, 1, 2] gives false and [0, 2, 1] gives true.
     */
    constructor(
        data: ZenreRixData,
        strings: StringProvider,
        bottomPaddingVisible: Boolean
    ) : this(
        strings.getString(StringResIds.CMP_ORDER_RO_TITLE),
        if (data.isRouteOptimized) strings.getString(StringResIds.CMP_ORDER_RO_OPTIMIZED_ROUTE_SELECTED)
        else strings.getString(StringResIds.CMP_ORDER_RO_OPTIMIZED_ROUTE_UNSELECTED),
        data.isRouteOptimized,
        if (data.isRouteOptimized) data.optimizedRoute.withIndex().any { (index, point) -> point != index } else true,
        bottomPaddingVisible
    )
}
