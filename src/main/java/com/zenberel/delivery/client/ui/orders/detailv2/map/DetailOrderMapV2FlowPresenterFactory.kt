package com.zenberel.delivery.client.ui.orders.detailv2.map

import androidx.fragment.app.Fragment
import com.talledor.base.jsonstorage.JsonStorage2
import com.github.terrakok.cicerone.Router
import presentation.PresenterModule
import localization.StringProvider
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class DetailOrderMapV2FlowPresenterFactory: PresenterModule() {
    fun createPresenter(
        fragment: DetailOrderMapV2FlowFragment,
        screenFactoryContract: StatisticsState,
        orderProvider: OrderRepository,
        regionsProvider: RegionRepository,
        vehicleTypesProvider: VehicleTypeRepository,
        strings: StringProvider,
        clock: Clock,
        dateFormatter: DateFormatter2,
        storage: JsonStorage2
    ): DetailOrderMapV2FlowPresenter {
        val cicerone = fragment.cicerone
        // The cast fails with ClassCastException if the fragment's Cicerone router is not a
        // navigation.Router.
        val router: Router = cicerone.router as Router
        var parentFragment: Fragment? = fragment.parentFragment
        var currentFlowFragment: Any? = parentFragment

        // Walk up the parent fragments looking for a coordinator; fall back to the activity.
        while (currentFlowFragment != null) {
            // A parent may supply a coordinator through its presenter instead of implementing
            // FragmentRouterResolver itself; the presenter is checked first.
            val presenter = when (currentFlowFragment) {
                is BaseMoxyFragment<*> -> currentFlowFragment.createPresenter()
                is BaseMoxyBottomPanelFlowFragment -> currentFlowFragment.providePresenter()
                else -> null
            }

            // A presenter that resolves routes replaces the fragment as the result, so the cast
            // below gets the presenter.
            if (presenter is FragmentRouterResolver) {
                currentFlowFragment = presenter
                break
            }

            if (currentFlowFragment is FragmentRouterResolver) {
                break
            }

            // Ends the loop with null once the top fragment has no parent, which sends the search
            // to the activity.
            parentFragment = parentFragment?.parentFragment
            currentFlowFragment = parentFragment
        }

        if (currentFlowFragment == null) {
            val activity = fragment.activity
            currentFlowFragment = if (activity is FragmentRouterResolver) activity else null
            // Throws IllegalStateException when neither any ancestor fragment nor the activity can
            // resolve routes.
            checkNotNull(currentFlowFragment) {
                "Fragment ${fragment::class.java.simpleName} has no parent coordinator of ${FragmentRouterResolver::class.simpleName}"
            }
        }

        val parentFragmentRouterResolver = currentFlowFragment as FragmentRouterResolver

        return DetailOrderMapV2FlowPresenter(
            router,
            screenFactoryContract,
            parentFragmentRouterResolver,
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
