package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.j_2
import o5.ScreenCreator
import o5.ScreenFactory
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class OrderMenuScreen(
    val availableActions: List<OrderMenuView.Action>,
) : BaseScreen {
    /**
     * Building the panel is delegated to the creator so every make call goes through the same
     * factory.
     */
    private val creator = ScreenCreator<FragmentFactory, j_2> { createPanel() }
    /**
     * The key is the creator's class name, so it is the same for every OrderMenuScreen whatever
     * its actions.
     */
    override val key: String = creator.javaClass.name

    override fun make(factory: FragmentFactory): j_2 {
        return creator.create(factory)
    }

    private fun createPanel(): j_2 {
        // Wraps the menu fragment in a bottom panel whose height follows its content.
        return TrivialBottomPanelFlowFragment.create(
            {
                ScreenFactory {
                    OrderMenuFragment.newInstance(
                        availableActions,
                    )
                }
            },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.WRAP,
            true,
        )
    }

}
