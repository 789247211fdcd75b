package com.zenberel.delivery.client.ui.orders.detailv2.details

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Opens the order details in fullscreen mode; each call returns a new fragment, the factory
 * argument is not used.
 */
class FullscreenDetailOrderV2FlowScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DetailOrderV2Fragment {
        return DetailOrderV2Fragment.newInstance(fullscreenMode = true)
    }
}
