/*
 * Navigation screen for the map flow; it ignores the FragmentFactory passed in and creates the
 * fragment through the fragment's own createFragment.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointMapFlowScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DetailRecipientPointMapFlowFragment {
        return DetailRecipientPointMapFlowFragment.createFragment()
    }
}
