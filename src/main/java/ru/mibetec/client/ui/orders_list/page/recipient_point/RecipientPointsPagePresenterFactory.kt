/*
 * Builds a RecipientPointsPagePresenter for a page fragment, resolving its order action
 * coordinator by walking up the parent fragment chain. At each level the fragment's presenter is
 * checked before the fragment itself, and the first match wins. If no level matches, the activity
 * is tried, and if it does not implement the callbacks either, an IllegalStateException is thrown.
 * The page listener comes only from the immediate parent, and every other dependency is passed
 * straight through.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import currency.CurrencyFormatProvider
import androidx.fragment.app.Fragment
import app.phone.CountryProvider2
import app.ui.FragmentRouterResolver
import app.ui.injection.OrderScreenFactory
import maintenance.MaintenanceProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.orders_list.page.OrderPageListener
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import localization.StringProvider

class RecipientPointsPagePresenterFactory : FragmentRouterResolver() {
    fun createPresenter(
        firebaseConfigProvider: FirebaseConfigProviderContract,
        recipientPointsProvider: RecipientPointRepository,
        strings: StringProvider,
        fragment: RecipientPointsPageFragment,
        dateFormatter: DateFormatter2,
        phoneFormatProvider: CountryProvider2,
        maintenanceProvider: MaintenanceProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProvider: RegionRepository
    ): RecipientPointsPagePresenter {

        var parentFragment: Fragment? = fragment.parentFragment
        var coordinator: OrderScreenFactory.OrderActionCallbacks? = null

        // Ищем координатор среди презентеров и самих родительских фрагментов
        while (parentFragment != null) {
            // The presenter is taken from whichever of the two base fragment types the parent is,
            // BaseMoxyFragment first.
            val parentPresenter: Any? = (parentFragment as? BaseMoxyFragment<*>)?.presenter
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (parentPresenter is OrderScreenFactory.OrderActionCallbacks) {
                coordinator = parentPresenter
                break
            }
            if (parentFragment is OrderScreenFactory.OrderActionCallbacks) {
                coordinator = parentFragment
                break
            }
            parentFragment = parentFragment.parentFragment
        }
        val resolvedCoordinator = coordinator
            ?: fragment.activity as? OrderScreenFactory.OrderActionCallbacks
            ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${OrderScreenFactory.OrderActionCallbacks::class.qualifiedName}")

        // The cast throws if the direct parent is missing or is not an OrderPageListener.
        val listener = fragment.parentFragment as OrderPageListener

        return RecipientPointsPagePresenter(
            resolvedCoordinator,
            firebaseConfigProvider,
            recipientPointsProvider,
            strings,
            listener,
            dateFormatter,
            phoneFormatProvider,
            maintenanceProvider,
            currencyFormatProvider,
            regionsProvider
        )
    }
}
