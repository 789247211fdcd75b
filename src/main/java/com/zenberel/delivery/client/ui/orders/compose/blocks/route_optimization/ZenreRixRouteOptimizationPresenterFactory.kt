/*
 * Builds the route-optimization presenter from a form, strings and the fragment whose block it
 * reads.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixForm

class ZenreRixRouteOptimizationPresenterFactory : ZenreRixFormProvider() {
    fun createPresenter(form: ZenreRixForm,
                        strings: StringProvider,
                        fragment: ZenreRixRouteOptimizationFragment): ZenreRixRouteOptimizationPresenter {
        // The cast throws ClassCastException if the fragment holds a block other than
        // RouteOptimization.
        return ZenreRixRouteOptimizationPresenter(form, fragment.block as ZenreRixBlock.RouteOptimization, strings)
    }
}
