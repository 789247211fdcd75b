/*
 * Hosts the second version of the order detail screen. On first creation it reads the order id,
 * the open-messages flag and the popups flag from the launching intent and shows a
 * DetailOrderFlowV2Fragment built from them. On recreation the fragment is left to be restored
 * instead.
 */
package com.zenberel.delivery.client.ui.orders.detailv2

import android.os.Bundle
import app.resources.LayoutIds
import app.resources.ResourceIds
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.orders.detailv2.flow.DetailOrderFlowV2Fragment

class DetailOrderV2Activity : FragmentHostActivity() {
    companion object {}

    override val containerId: Int
        get() = ResourceIds.fragment_host_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_detail_order_v2)

        if (savedInstanceState == null) {
            val bundle = intent.extras
            // The containsKey check lets a missing id become -1L rather than the 0 that getLong
            // returns for an absent key.
            val orderId = (
                if (bundle != null && bundle.containsKey("orderId")) {
                    bundle.getLong("orderId")
                } else {
                    -1L
                }
            )
            // Both flags default to false, including when the intent has no extras at all.
            val openMessages = bundle?.getBoolean("shouldOpenMessages", false) ?: false
            val popupsAllowed = intent.getBooleanExtra("popupsAllowed", false)
            showFragment(DetailOrderFlowV2Fragment.newInstance(orderId, popupsAllowed, openMessages))
        }
    }
}
