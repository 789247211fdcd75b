/*
 * Builds a MaintenancePresenter for a MaintenanceFragment. It passes the given services and the
 * fragment's useCase straight through, and supplies a coordinator found from where the fragment
 * sits. It reads parentFragment and activity, so it only finds a coordinator once the fragment is
 * attached.
 */
package ru.mibetec.client.ui.maintenance_mode

import androidx.fragment.app.Fragment
import app.ui.FragmentRouterResolver
import localization.StringProvider
import maintenance.MaintenanceProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.appconfig.AppConfigRepository

class PresenterProvider : FragmentRouterResolver() {
    fun findPresenter(
        fragment: MaintenanceFragment,
        strings: StringProvider,
        maintenanceProvider: MaintenanceProvider,
        appConfigProvider: AppConfigRepository
    ): MaintenancePresenter {
        val parent = findCoordinator(fragment)
        return MaintenancePresenter(
            coordinator = parent,
            useCase = fragment.useCase,
            strings = strings,
            maintenanceProvider = maintenanceProvider,
            appConfigProvider = appConfigProvider
        )
    }

    // Walks up the parent fragments (checking their presenters first), then falls back to the activity
    private fun findCoordinator(fragment: MaintenanceFragment): MaintenanceCoordinator {
        var parent: Fragment? = fragment.parentFragment
        while (parent != null) {
            // At each level the parent's presenter is checked before the parent fragment itself. A
            // coordinating presenter therefore wins over a coordinating fragment at the same
            // level.
            val parentPresenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is MaintenanceCoordinator) {
                return parentPresenter
            }
            if (parent is MaintenanceCoordinator) {
                return parent
            }
            parent = parent.parentFragment
        }
        // This is reached only when no ancestor fragment or presenter qualifies. A missing or
        // non-coordinator activity ends in an IllegalStateException naming the fragment class.
        return fragment.activity as? MaintenanceCoordinator
            ?: throw IllegalStateException(
                "Fragment " + fragment.javaClass.simpleName +
                    " has no parent coordinator of " + MaintenanceCoordinator::class.simpleName
            )
    }
}
