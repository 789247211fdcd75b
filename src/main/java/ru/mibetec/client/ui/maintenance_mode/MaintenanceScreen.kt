/*
 * Describes a navigation screen that wraps MaintenanceFragment for the given use case. The
 * fragment sits inside a TrivialBottomPanelFlowFragment in FILL height mode.
 */
package ru.mibetec.client.ui.maintenance_mode

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.base.BaseScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.model.maintenance_mode.UseCase

class MaintenanceScreen(
    val useCase: UseCase
) : BaseScreen {

    private val fragmentCreator: Creator<FragmentFactory, DialogFragment> = Creator {
        TrivialBottomPanelFlowFragment.create(
            { FragmentScreen { MaintenanceFragment.create(useCase) } },
            {},
            TrivialBottomPanelFlowFragment.HeightMode.FILL
        )
    }

    /**
     * The key is the creator's class name, so it does not depend on useCase.
     */
    override val screenKey: String = fragmentCreator::class.java.name

    override fun createFragment(factory: FragmentFactory): DialogFragment = fragmentCreator.create(factory)
}
