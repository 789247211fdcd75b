package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Dependencies
import com.zenberel.delivery.client.ui.orders.detailv2.details.FullscreenDetailOrderV2FlowScreen

/**
 * The fullscreen order detail flow shows the order details in fullscreen mode.
 */
class DetailOrderV2DependenciesFactory : DetailOrderV2Dependencies {
    override fun getScreenModel(): Screen = FullscreenDetailOrderV2FlowScreen()
}
