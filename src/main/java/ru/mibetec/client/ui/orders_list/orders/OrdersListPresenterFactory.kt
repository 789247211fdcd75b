/*
 * Builds an OrdersListPresenter for a fragment and uses the nearest PromoCallbacks implementation
 * in its fragment hierarchy as the coordinator. The search stops at the first match, so a closer
 * parent wins over farther ones and over the activity. If nothing matches, error throws
 * IllegalStateException while the presenter is being created.
 */
package ru.mibetec.client.ui.orders_list.orders

import app.ui.injection.OrderScreenFactory
import holidays.HolidayIconController
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.appconfig.AppConfigRepository

class OrdersListPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: OrdersListFragment,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        holidayProvider: HolidayIconController,
    ): OrdersListPresenter {

        // Walks up the parent fragments, checking their presenters and the fragments themselves,
        // and falls back to the activity.
        val coordinator: OrderScreenFactory.PromoCallbacks = run {
            var parent = fragment.parentFragment
            while (parent != null) {
                // For a fragment of neither base type this is null, so only the fragment itself is
                // tested.
                val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                    ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
                // The presenter is checked before its fragment, so if both implement the interface
                // the presenter is used.
                if (presenter is OrderScreenFactory.PromoCallbacks) return@run presenter
                if (parent is OrderScreenFactory.PromoCallbacks) return@run parent
                parent = parent.parentFragment
            }
            fragment.activity as? OrderScreenFactory.PromoCallbacks ?: error(
                "Fragment ${fragment.javaClass.simpleName} has no parent coordinator " +
                    "of ${OrderScreenFactory.PromoCallbacks::class.simpleName}",
            )
        }

        // The starting page comes from the fragment's initialPageType.
        return OrdersListPresenter(
            coordinator,
            fragment.initialPageType,
            appConfigProvider,
            strings,
            holidayProvider,
        )
    }
}
