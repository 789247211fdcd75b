/*
 * Cicerone screen whose fragment comes from DetailOrderMapV2FlowFragment.create(); the given
 * FragmentFactory is not used.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailOrderMapV2FlowScreenFactory : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DetailOrderMapV2FlowFragment = DetailOrderMapV2FlowFragment.create()
}
