/*
 * Builds the presenter for the order-detail map flow fragment. It takes the router from the
 * fragment's Cicerone and finds the parent coordinator that implements DetailOrderMapV2Actions.
 * The search walks up the fragment's ancestors, checking each ancestor's Moxy presenter before the
 * ancestor itself, and falls back to the activity. Resolution fails with IllegalStateException
 * when none of these matches. The presenter also gets a popup store kept in the "order_detail_ui"
 * section of the JSON storage, plus the injected repositories and formatting helpers.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.Fragment
import com.talledor.base.jsonstorage.JsonStorage2
import com.github.terrakok.cicerone.Router
import app.ui.FragmentRouterResolver
import localization.StringProvider
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class DetailOrderMapV2FlowPresenterFactory: FragmentRouterResolver() {
    fun createPresenter(
        fragment: DetailOrderMapV2FlowFragment,
        screenFactoryContract: OrderMapScreenFactory,
        orderProvider: OrderRepository,
        regionsProvider: RegionRepository,
        vehicleTypesProvider: VehicleTypeRepository,
        strings: StringProvider,
        clock: Clock,
        dateFormatter: DateFormatter2,
        storage: JsonStorage2
    ): DetailOrderMapV2FlowPresenter {
        val cicerone = fragment.getCicerone()
        // The cast throws ClassCastException if the Cicerone's router is not a Cicerone Router.
        val router: Router = cicerone.router as Router
        var parentFragment: Fragment? = fragment.parentFragment
        // Typed Any? because it can end up holding a presenter rather than a fragment. The search
        // starts at the parent, so the fragment itself is never taken as its own coordinator.
        var currentFlowFragment: Any? = parentFragment

        // Walk up the parent fragments looking for a coordinator; fall back to the activity.
        while (currentFlowFragment != null) {
            // A parent may supply a coordinator through its presenter instead of implementing
            // DetailOrderMapV2Actions itself; the presenter is checked first.
            val presenter = when (currentFlowFragment) {
                is BaseMoxyFragment<*> -> currentFlowFragment.presenter
                is BaseMoxyBottomPanelFlowFragment<*> -> currentFlowFragment.presenter
                else -> null
            }

            // When both an ancestor's presenter and the ancestor qualify, the presenter wins,
            // because it is stored here and the cast below picks it up.
            if (presenter is DetailOrderMapV2Actions) {
                currentFlowFragment = presenter
                break
            }

            if (currentFlowFragment is DetailOrderMapV2Actions) {
                break
            }

            // Past the topmost fragment parentFragment becomes null, which ends the loop with
            // currentFlowFragment null.
            parentFragment = parentFragment?.parentFragment
            currentFlowFragment = parentFragment
        }

        if (currentFlowFragment == null) {
            val activity = fragment.activity
            currentFlowFragment = if (activity is DetailOrderMapV2Actions) activity else null
            // Reached only when no ancestor matched; a non-matching activity leaves null here and
            // raises IllegalStateException with the message below.
            checkNotNull(currentFlowFragment) {
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${DetailOrderMapV2Actions::class.simpleName}"
            }
        }

        // Every non-null value reaching this line came from an is-DetailOrderMapV2Actions check,
        // so this cast cannot fail.
        val parentDetailOrderMapV2Actions = currentFlowFragment as DetailOrderMapV2Actions

        return DetailOrderMapV2FlowPresenter(
            router,
            screenFactoryContract,
            parentDetailOrderMapV2Actions,
            orderProvider,
            regionsProvider,
            vehicleTypesProvider,
            strings,
            StoragePopupShownStore(storage.getSection("order_detail_ui")),
            clock,
            dateFormatter
        )
    }
}
