/*
 * Navigation screen that builds the order detail error fragment for its error. The supplied
 * fragment factory is not used.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

class DetailOrderErrorFragmentScreen(private val error: DetailOrderError) : FragmentScreen {
    override fun createFragment(
        fragmentFactory: FragmentFactory
    ): DetailOrderErrorV2Fragment {
        return DetailOrderErrorV2Fragment.newInstance(error)
    }

}
