/*
 * Drives the map page of a recipient point's detail flow, reading all point data through the
 * coordinator's current recipient point. On first attach it sets the inner router's root screen,
 * moves the camera to the region, checks the courier position and may show a one-time popup. After
 * that, every repository emission redraws the markers, the refresh time and the route button. A
 * few flags keep one-shot actions, such as drawing the route or setting the vehicle icon, from
 * repeating. The floating button toggles between a courier view and a route view.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import app.logging.logError
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.detailv2.map.DetailSettings
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointCallback
import io.reactivex.Observable
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

class DetailRecipientPointMapFlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: DetailRecipientPointMapScreenFactory,
    private val coordinator: DetailRecipientPointMapCoordinator,
    private val recipientPointProvider: RecipientPointRepository,
    private val regionsProvider: RegionRepository,
    private val strings: StringProvider,
    private val settings: DetailSettings,
    private val clock: Clock,
    private val dateFormatter: DateFormatter2,
) : BaseMoxyFlowPresenter<DetailRecipientPointMapFlowView>(innerRouter),
    DetailRecipientPointCallback {
    companion object {
        /**
         * Delay for the single background fetch scheduled in onFirstViewAttach; Observable.timer
         * emits once, so that fetch runs once, 30 000 ms after attach.
         */
        private val REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
    }

    private val markerFactory = RecipientPointMapItems(strings)

    /**
     * Cleared by the first showMarkers call, so the route is drawn only for the first data, not on
     * each update.
     */
    private var firstRender: Boolean = true
    /**
     * Makes sure the unknown vehicle icon and the hidden route button are applied only on the
     * first call that sees courier coordinates.
     */
    private var unknownVehicleShown: Boolean = false
    /**
     * Current mode of the floating button; onFabClicked reads it and flips it between COURIER and
     * ROUTE.
     */
    private var fabState: DetailRecipientPointMapFabState = DetailRecipientPointMapFabState.COURIER

    /**
     * Set by markMapCentered and read through isMapCentered; nothing here resets it.
     */
    private var mapCentered: Boolean = false

    private fun checkRecipientLocation() {
        // Neither courier coordinate is known
        if ((getRecipientPointState().courier?.latitude == null || getRecipientPointState().courier?.latitude == 0.0) &&
            (getRecipientPointState().courier?.longitude == null || getRecipientPointState().courier?.longitude == 0.0)
        ) {
            // The button is shown only when both coordinates are null or 0.0, because the two
            // checks are joined by &&; a courier at latitude 55.7 and longitude 0.0 still goes on
            // to the branch below.
            viewState.showRouteButton()
            return
        }

        // Runs at most once per presenter; later calls with known coordinates change nothing, even
        // if the route button was shown again in between.
        if (!unknownVehicleShown) {
            viewState.setVehicleIcon(VehicleTag.UNKNOWN)
            viewState.hideRouteButton()
            unknownVehicleShown = true
        }
    }

    private fun showConnectionError() {
        // The popup appears on each attach until onMapClicked records it as shown in settings.
        if (!settings.isHelloPopupShown()) {
            viewState.showHelloPopup(strings.getString(StringResIds.helloPopupMessage))
        }
    }

    private fun showMarkers() {
        // Markers are rebuilt from the coordinator's current point on each call and passed to the
        // view in full.
        val markers = markerFactory.buildMarkers(getRecipientPointState())
        viewState.showViewItems(markers)
        if (firstRender) {
            viewState.showRouteOnMap()
            firstRender = false
        }
    }

    private fun moveCameraToRecipientPoint() {
        // The camera goes to the current region's configured center, not to the recipient point
        // itself.
        val latitude = regionsProvider.currentRegion.mapCenterLat
        val longitude = regionsProvider.currentRegion.mapCenterLng
        val zoom = regionsProvider.currentRegion.initialZoom
        if (latitude != null && longitude != null && zoom != null) {
            viewState.moveMapCamera(latitude, longitude, zoom.toFloat(), false)
        } else {
            // If the center latitude, the longitude or the zoom is null, the camera is not moved;
            // a region refresh is requested instead, and this method is not called again here.
            regionsProvider.regionsResource.update()
        }
    }

    private fun showEstimatedArrival() {
        // Unlike checkRecipientLocation, a single missing or 0.0 coordinate is enough to hide the
        // info here.
        if (getRecipientPointState().courier?.latitude == null ||
            getRecipientPointState().courier?.latitude == 0.0 ||
            getRecipientPointState().courier?.longitude == null ||
            getRecipientPointState().courier?.longitude == 0.0
        ) {
            viewState.hideMapRefreshedInfo()
        } else {
            // The shown time is the moment of this update, taken from the clock, not a courier
            // timestamp; it fills the "time" placeholder of the string.
            val time = dateFormatter.formatTime(clock.now())
            viewState.showMapRefreshedInfo(
                strings.formatNamed(
                    StringResIds.mapRefreshedInfo,
                    mapOf("time" to time)
                )
            )
        }
    }

    private fun getRecipientPointState(): RecipientPoint {
        // Read fresh on each call, so every method sees whatever point the coordinator holds at
        // that moment.
        return coordinator.recipientPoint
    }

    fun onCloseClicked() {
        coordinator.close()
    }

    fun isMapCentered(): Boolean {
        return mapCentered
    }

    fun markMapCentered() {
        mapCentered = true
    }

    fun onMapClicked() {
        settings.markHelloPopupShown()
        viewState.hideHelloPopup()
    }

    fun onFabClicked() {
        // Each click flips the mode: from COURIER it switches to ROUTE and focuses the courier,
        // and from ROUTE it returns to COURIER and redraws the route.
        when (fabState) {
            DetailRecipientPointMapFabState.COURIER -> {
                viewState.setRouteIconDefault()
                fabState = DetailRecipientPointMapFabState.ROUTE
                val courier = getRecipientPointState().courier
                // A missing courier, or a courier without both coordinates, is skipped.
                val latitude = courier?.latitude
                val longitude = courier?.longitude
                if (latitude != null && longitude != null) {
                    // Zoom 15 with the last flag true, whereas the region move in
                    // moveCameraToRecipientPoint passes false.
                    viewState.moveMapCamera(
                        latitude,
                        longitude,
                        15f,
                        true,
                    )
                }
            }
            DetailRecipientPointMapFabState.ROUTE -> {
                viewState.setVehicleIcon(VehicleTag.UNKNOWN)
                fabState = DetailRecipientPointMapFabState.COURIER
                viewState.showRouteOnMap()
            }
            else -> {}
        }
    }

    fun onRouteClicked() {
        coordinator.onDirectionsClicked()
    }

    fun onBottomPanelMoved(position: BottomPanelPosition) {
        viewState.setPanelPosition(position)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach only for the first attached view, so this setup runs once
        // per presenter.
        router.newRootScreen(screenFactoryContract.createScreen())
        moveCameraToRecipientPoint()
        checkRecipientLocation()
        showConnectionError()

        // Each emission is handled on the main thread, where the view calls are made, and
        // addUntilDestroy disposes of the subscription with the presenter. Errors are logged, and
        // after an error this subscription receives nothing more.
        recipientPointProvider.subscribeRecipientPoint(getRecipientPointState().id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    showMarkers()
                    showEstimatedArrival()
                    checkRecipientLocation()
                },
                {
                    logError(it) { "Failed to update recipient point" }
                },
            )
            .addUntilDestroy()

        // Fetches the point once, 30 seconds after attach; the fetch result is discarded here and
        // only failures are logged.
        Observable.timer(REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .subscribe {
                recipientPointProvider.fetchRecipientPoint(getRecipientPointState().id).subscribe(
                    {},
                    {
                        logError(it) { "Failed to update recipient point" }
                    },
                )
            }
            .addUntilDestroy()
    }

    override fun onPageSelected(position: Int) {
        // The selected page position is passed on unchanged to set the details panel's middle
        // height.
        viewState.setDetailsMiddleHeight(position)
    }
}
