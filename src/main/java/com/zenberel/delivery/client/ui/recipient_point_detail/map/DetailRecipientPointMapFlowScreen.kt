package com.zenberel.delivery.client.ui.recipient_point_detail.map

import androidx.fragment.app.FragmentFactory
import screens.ScreenFactory

/**
 * Screen entry that always creates a new map flow fragment.
 */
class DetailRecipientPointMapFlowScreen : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): DetailRecipientPointMapFlowFragment {
        return DetailRecipientPointMapFlowFragment.newInstance()
    }
}
