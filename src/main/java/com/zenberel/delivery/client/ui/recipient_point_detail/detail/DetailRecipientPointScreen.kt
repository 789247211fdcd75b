/*
 * Cicerone screen that creates the detail fragment and passes on whether it should open expanded.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailRecipientPointScreen(private val expanded: Boolean) : FragmentScreen {

    /**
     * Every instance uses this fixed key, whatever its expanded value.
     */
    override val screenKey: String = "order_details"

    override fun createFragment(factory: FragmentFactory): DetailRecipientPointFragment {
        return DetailRecipientPointFragment.newInstance(expanded)
    }
}
