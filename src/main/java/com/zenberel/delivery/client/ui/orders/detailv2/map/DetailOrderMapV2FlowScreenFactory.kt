package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.FragmentFactory
import o5.d_2

/**
 * Supplies the fragment that hosts the order map flow.
 */
class DetailOrderMapV2FlowScreenFactory : d_2 {
    override fun a(factory: FragmentFactory): DetailOrderMapV2FlowFragment = DetailOrderMapV2FlowFragment.newInstance()
}
