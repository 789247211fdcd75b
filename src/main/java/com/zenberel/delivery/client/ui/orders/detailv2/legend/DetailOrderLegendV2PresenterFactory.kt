/*
 * Creates the legend presenter and finds the coordinator that supplies its order. It walks up the
 * parent fragments and falls back to the hosting activity. If nothing implements the coordinator
 * interface, it throws.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import com.github.terrakok.cicerone.Router
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class DetailOrderLegendV2PresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: DetailOrderLegendV2Fragment,
        strings: StringProvider,
        vehicleTypesProvider: VehicleTypeRepository,
        router: Router
    ): DetailOrderLegendV2Presenter {
        // Walk up the parent fragments: the coordinator is either a parent's presenter or the parent itself
        var parentFragment = fragment.parentFragment
        var found: Any? = null
        while (parentFragment != null) {
            // A presenter is read only from the two Moxy base fragment types; for other fragments
            // only the fragment itself is checked.
            val parentPresenter = (parentFragment as? BaseMoxyFragment<*>)?.presenter
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            // At each level the presenter is checked before the fragment, and the nearest match
            // ends the search.
            if (parentPresenter is DetailOrderLegendCoordinator) {
                found = parentPresenter
                break
            }
            if (parentFragment is DetailOrderLegendCoordinator) {
                found = parentFragment
                break
            }
            parentFragment = parentFragment.parentFragment
        }

        // The activity is checked only when no parent matched; if nothing matches, error throws
        // IllegalStateException naming the fragment class.
        val coordinator = found
            ?: fragment.activity as? DetailOrderLegendCoordinator ?: error(
                "Fragment ${fragment::class.java.simpleName} " + "has no parent coordinator of " +
                        DetailOrderLegendCoordinator::class.simpleName
            )

        // This cast cannot fail, because each value that can reach it passed an is or as? check
        // above.
        return DetailOrderLegendV2Presenter(
            router = router,
            strings = strings,
            coordinator = coordinator as DetailOrderLegendCoordinator,
            vehicleTypesProvider = vehicleTypesProvider,
        )
    }
}
