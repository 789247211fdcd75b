/*
 * Defines the navigation screen that opens order cancellation as a bottom panel flow dialog sized
 * to its content, with an OrderCancelFragment for the given order as its root screen;
 * createFragment simply runs the stored Creator with the supplied factory.
 */
package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.order.local.Order

class CancelOrderScreen(val order: Order) : BaseScreen {
    private val creator: Creator<FragmentFactory, DialogFragment> = Creator {
        TrivialBottomPanelFlowFragment.create(
            createRootScreen = {
                FragmentScreen {
                    // Only the order id is handed on, and the fragment keeps it in its arguments
                    // bundle.
                    OrderCancelFragment.newInstance(order.id)
                }
            },
            onDismissed = {},
            heightMode = TrivialBottomPanelFlowFragment.HeightMode.WRAP
        )
    }

    // The key is derived from the creator's class, so every instance of this screen shares it
    override val screenKey: String = creator::class.java.name

    override fun createFragment(factory: FragmentFactory): DialogFragment = creator.create(factory)
}
