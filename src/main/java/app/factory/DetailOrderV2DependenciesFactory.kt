/*
 * Gives the fullscreen order detail flow its first screen. FragmentScreen calls the lambda each
 * time the navigator creates the fragment, so every navigation gets a new instance.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Dependencies
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2Fragment

/**
 * The first screen of the fullscreen order detail flow: the order details in fullscreen mode.
 */
class DetailOrderV2DependenciesFactory : DetailOrderV2Dependencies {
    override fun getScreenModel(): Screen = FragmentScreen { DetailOrderV2Fragment.newInstance(fullscreenMode = true) }
}
