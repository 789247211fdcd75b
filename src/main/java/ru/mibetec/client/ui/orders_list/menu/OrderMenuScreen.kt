/*
 * Describes a navigation screen that opens the order menu inside a bottom panel and passes the
 * allowed actions to the menu fragment it creates.
 */
package ru.mibetec.client.ui.orders_list.menu

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment

class OrderMenuScreen(
    val availableActions: List<OrderMenuView.Action>,
) : BaseScreen {
    private val creator: Creator<FragmentFactory, DialogFragment> = Creator { createPanel() }
    /**
     * Taken from the class of the creator lambda, so every OrderMenuScreen gets the same key
     * whatever availableActions holds.
     */
    override val screenKey: String = creator::class.java.name

    override fun createFragment(factory: FragmentFactory): DialogFragment {
        return creator.create(factory)
    }

    /**
     * Each call builds a new panel whose content screen creates a fresh OrderMenuFragment with
     * this screen's actions, sized with HeightMode.WRAP.
     */
    private fun createPanel(): DialogFragment {
        return TrivialBottomPanelFlowFragment.create(
            {
                FragmentScreen {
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
