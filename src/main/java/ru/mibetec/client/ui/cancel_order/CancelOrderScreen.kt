package ru.mibetec.client.ui.cancel_order

import androidx.fragment.app.j_2
import androidx.fragment.app.t_2
import o5.c_2
import o5.d_2
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.order.local.Order

/**
 * Opens the cancellation flow for one order in a bottom panel sized to its content. The panel can
 * be dismissed by the user, and dismissal triggers nothing here.
 */
class CancelOrderScreen(val order: Order) : BaseScreen {
    private val creator = c_2<t_2, j_2> { factory ->
        TrivialBottomPanelFlowFragment.create(
            firstScreen = {
                d_2 {
                    // Only the order id is handed over, so the fragment can rebuild it from its
                    // arguments after recreation.
                    OrderCancelFragment.newInstance(order.id)
                }
            },
            onDismiss = {},
            heightStyle = TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            isCancelable = true
        )
    }

    // The key is derived from the creator's class, so every instance of this screen shares it
    override val screenKey: String = creator.javaClass.name

    override fun createFragment(factory: t_2): j_2 = creator.a(factory)
}
