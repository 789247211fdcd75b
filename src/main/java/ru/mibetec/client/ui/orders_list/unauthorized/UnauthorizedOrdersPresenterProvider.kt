/*
 * Builds the presenter for the unauthorized-orders fragment and resolves which DialogCallbacks
 * object receives its actions. The nearest ancestor that qualifies wins, and the host activity is
 * checked only after the whole parent chain is exhausted. If nothing qualifies, creation fails
 * with an IllegalStateException instead of returning a presenter without a coordinator.
 */
package ru.mibetec.client.ui.orders_list.unauthorized

import app.ui.FragmentRouterResolver
import holidays.HolidayIconController
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import app.ui.injection.OrderScreenFactory.DialogCallbacks

class UnauthorizedOrdersPresenterProvider : FragmentRouterResolver() {

    fun createPresenter(
        fragment: UnauthorizedOrdersFragment,
        holidayProvider: HolidayIconController,
        strings: StringProvider,
    ): UnauthorizedOrdersPresenter {
        // Walks up the parent fragments looking for a presenter or fragment acting as the coordinator,
        // falling back to the host activity.
        val coordinator: DialogCallbacks = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                // Either base fragment type can expose a presenter; other fragments yield null
                // here and are checked only as fragments.
                val parentPresenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // The presenter is tested before the fragment, so when both implement
                // DialogCallbacks the presenter is used.
                if (parentPresenter is DialogCallbacks) return@run parentPresenter
                if (parent is DialogCallbacks) return@run parent
                parent = parent.parentFragment
            }
            // A detached fragment has a null activity, which also leads to the error below.
            fragment.activity as? DialogCallbacks
                ?: error(
                    "Fragment ${fragment.javaClass.simpleName} has no parent coordinator of " +
                        "${DialogCallbacks::class.simpleName}"
                )
        }
        return UnauthorizedOrdersPresenter(
            coordinator,
            holidayProvider,
            strings
        )
    }
}
