/*
 * Builds the same DetailOrderV2Fragment as DetailOrderV2DependenciesFactory, but with
 * fullscreenMode false, and creates it afresh whenever the navigator builds the screen.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment
import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapScreenFactory

/**
 * The first screen of the order map flow's bottom panel: the order details, not in fullscreen mode.
 */
class OrderMapFactory : OrderMapScreenFactory {
    override fun createScreen(): Screen = FragmentScreen { DetailOrderV2Fragment.newInstance(fullscreenMode = false) }
}
