/*
 * Wires the fullscreen flow presenter. It takes the router of the fragment's own cicerone and the
 * nearest parent coordinator, then passes both along with the given dependencies, strings and
 * order repository.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailOrderMapV2Actions
import localization.StringProvider
import ru.mibetec.base.ui.base.findParentCoordinator
import ru.mibetec.model.order.OrderRepository

/**
 * Builds the presenter of the fullscreen order details flow; the router comes from the fragment's
 * own cicerone, so navigation stays inside this flow.
 */
class FullscreenDetailOrderV2FlowPresenterFactory {
    fun createPresenter(
        dependencies: DetailOrderV2Dependencies,
        fragment: FullscreenDetailOrderV2FlowFragment,
        strings: StringProvider,
        orderProvider: OrderRepository
    ): FullscreenDetailOrderV2FlowPresenter {
        val router: Router = fragment.getCicerone().router
        // The declared type picks the parent coordinator that is looked up.
        val coordinator: DetailOrderMapV2Actions = fragment.findParentCoordinator()

        // Arguments go by position and must match the presenter constructor: router, dependencies,
        // coordinator, strings, orderProvider.
        return FullscreenDetailOrderV2FlowPresenter(router, dependencies, coordinator, strings, orderProvider)
    }
}
