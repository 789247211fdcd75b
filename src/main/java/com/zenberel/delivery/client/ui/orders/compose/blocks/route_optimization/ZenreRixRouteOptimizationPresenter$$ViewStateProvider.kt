/*
 * Gives Moxy a new RouteOptimizationViewState on every getViewState call, for use by
 * ZenreRixRouteOptimizationPresenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Предоставляет реализацию вью стейта для презентера [ZenreRixRouteOptimizationPresenter].
 */
open class `ZenreRixRouteOptimizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RouteOptimizationViewState()
    }
}
