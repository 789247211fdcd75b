/*
 * Navigation commands carry this screen, and the Cicerone navigator calls createFragment to add
 * the fullscreen flow fragment.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Opens the fullscreen order details flow; each call returns a new flow fragment, the factory
 * argument is not used.
 */
class FullscreenDetailOrderV2FlowScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): FullscreenDetailOrderV2FlowFragment {
        return FullscreenDetailOrderV2FlowFragment.newInstance()
    }
}
