/*
 * Fills the legend view with marker entries for the current order plus a localized title and two
 * hints, and closes the screen through the router. The order is not stored here; it is read from
 * the coordinator.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.legend

import com.github.terrakok.cicerone.Router
import com.zenberel.delivery.client.ui.orders.detailv2.map.OrderMapMarkerFactory
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class DetailOrderLegendV2Presenter(
    private val router: Router,
    private val strings: StringProvider,
    private val coordinator: DetailOrderLegendCoordinator,
    vehicleTypesProvider: VehicleTypeRepository,
) : BaseMoxyPresenter<DetailOrderLegendV2View>() {

    private val itemMapper = OrderMapMarkerFactory(vehicleTypesProvider, strings)

    /**
     * Fetched from the coordinator on each access, so the presenter shows whatever order the
     * coordinator holds at that moment.
     */
    private val order: Order
        get() = coordinator.getOrder()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Markers come from OrderMapMarkerFactory, which is built once per presenter from the
        // vehicle type repository and strings.
        viewState.showMarkers(itemMapper.buildLegendMarkers(order))
        viewState.setSecondHint(strings.getString(StringResIds.legendSecondHint))
        viewState.setTitle(strings.getString(StringResIds.legendTitle))
        viewState.setFirstHint(strings.getString(StringResIds.legendFirstHint))
    }

    fun onCloseClicked() {
        router.exit()
    }
}
