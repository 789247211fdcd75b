/*
 * Exposes the legend as a navigation screen by wrapping the legend fragment in a bottom-panel flow
 * fragment with wrap-content height.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class DetailOrderLegendScreen : BaseScreen {

    override fun createFragment(factory: FragmentFactory): TrivialBottomPanelFlowFragment {
        return TrivialBottomPanelFlowFragment.create(
            {
                // The legend fragment is built inside the FragmentScreen lambda, so each time the
                // panel builds that screen it gets a new instance.
                FragmentScreen {
                    DetailOrderLegendV2Fragment.newInstance()
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true,
        )
    }
}
