/*
 * Opens the legend inside a bottom panel flow fragment that wraps its content height, shows a drag
 * indicator and does nothing on dismissal.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.legend

import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class DetailRecipientPointLegendScreen : BaseScreen {
    override fun createFragment(
        factory: FragmentFactory,
    ) = TrivialBottomPanelFlowFragment.create(
        createRootScreen = {
            FragmentScreen {
                // Builds a new legend fragment each time the root screen is created.
                DetailRecipientPointLegendFragment.create()
            }
        },
        onDismissed = {
            // Nothing here
        },
        heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
        showDragIndicator = true
    )
}
