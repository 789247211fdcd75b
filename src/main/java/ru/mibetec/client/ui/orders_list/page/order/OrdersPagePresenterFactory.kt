/*
 * Builds an OrdersPagePresenter for an OrdersPageFragment by finding the coordinator that handles
 * its order actions. It reads the page type from the fragment's arguments and then walks up the
 * chain of parent fragments. At each level it checks the parent's presenter first and the parent
 * itself second, stopping at the first one that implements OrderActionCallbacks. If none does, the
 * hosting activity must implement it, or creation fails. Whichever coordinator is found, the
 * listener is always the fragment's direct parent, and the remaining dependencies are passed
 * through unchanged.
 */
package ru.mibetec.client.ui.orders_list.page.order

import androidx.fragment.app.Fragment
import currency.CurrencyFormatProvider
import holidays.HolidayIconController
import localization.StringProvider
import maintenance.MaintenanceProvider
import app.phone.CountryProvider2
import app.ui.FragmentRouterResolver
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import app.ui.injection.OrderScreenFactory.OrderActionCallbacks
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class OrdersPagePresenterFactory: FragmentRouterResolver() {

    fun createOrdersPagePresenter(
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProvider: OrderRepository,
        strings: StringProvider,
        fragment: OrdersPageFragment,
        dateFormatter: DateFormatter2,
        phoneFormatProvider: CountryProvider2,
        maintenanceProvider: MaintenanceProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProvider: RegionRepository,
        holidayProvider: HolidayIconController
    ): OrdersPagePresenter {
        // Requires the arguments set by OrdersPageFragment.create. A missing bundle throws, and a
        // missing or different value fails the cast.
        val pageType = fragment.requireArguments().get("pageType") as OrderPageType

        // Walk up the parent fragments looking for the coordinator, either as the fragment itself or its presenter
        var current: Any? = fragment.parentFragment
        while (current != null) {
            // Only these two base classes expose a presenter, so any other ancestor is checked
            // only as itself.
            val maybeCoordinator = when (current) {
                is BaseMoxyFragment<*> -> current.presenter
                is BaseMoxyBottomPanelFlowFragment<*> -> current.presenter
                else -> null
            }

            // At the same level the presenter wins over the fragment. Example: a page sits inside
            // a pager fragment, which sits inside a host whose presenter implements
            // OrderActionCallbacks. The pager matches neither test, the loop moves to the host,
            // and the host's presenter becomes the coordinator while the pager stays the listener.
            if (maybeCoordinator is OrderActionCallbacks)
                // The listener cast requires the direct parent to implement OrderPageListener,
                // even when the coordinator is found higher up the chain.
                return OrdersPagePresenter(
                    coordinator = maybeCoordinator,
                    configProvider = appConfigProvider,
                    firebaseConfigProvider = firebaseConfigProvider,
                    ordersProvider = orderProvider,
                    strings = strings,
                    type = pageType,
                    listener = fragment.parentFragment as OrderPageListener,
                    dateFormatter = dateFormatter,
                    phoneFormatProvider = phoneFormatProvider,
                    maintenanceProvider = maintenanceProvider,
                    currencyFormatProvider = currencyFormatProvider,
                    regionsProvider = regionsProvider,
                    holidayProvider = holidayProvider
                )

            if (current is OrderActionCallbacks)
                return OrdersPagePresenter(
                    coordinator = current,
                    configProvider = appConfigProvider,
                    firebaseConfigProvider = firebaseConfigProvider,
                    ordersProvider = orderProvider,
                    strings = strings,
                    type = pageType,
                    listener = fragment.parentFragment as OrderPageListener,
                    dateFormatter = dateFormatter,
                    phoneFormatProvider = phoneFormatProvider,
                    maintenanceProvider = maintenanceProvider,
                    currencyFormatProvider = currencyFormatProvider,
                    regionsProvider = regionsProvider,
                    holidayProvider = holidayProvider
                )

            // A value that is not a Fragment ends the walk, and so does the null parentFragment of
            // the topmost fragment.
            current = (current as? Fragment)?.parentFragment
        }

        // No coordinator among the parents: fall back to the hosting activity
        val presenter = (fragment as? Fragment)?.let { fragment.activity } as? OrderActionCallbacks
        // activity is null while the fragment is detached, so this check also throws
        // IllegalStateException in that case, naming the fragment class.
        check(presenter != null) { "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${OrderActionCallbacks::class.simpleName}" }

        // Built the same way as in the loop, with the activity as the coordinator.
        return OrdersPagePresenter(
            coordinator = presenter,
            configProvider = appConfigProvider,
            firebaseConfigProvider = firebaseConfigProvider,
            ordersProvider = orderProvider,
            strings = strings,
            type = pageType,
            listener = fragment.parentFragment as OrderPageListener,
            dateFormatter = dateFormatter,
            phoneFormatProvider = phoneFormatProvider,
            maintenanceProvider = maintenanceProvider,
            currencyFormatProvider = currencyFormatProvider,
            regionsProvider = regionsProvider,
            holidayProvider = holidayProvider
        )
    }

}
