/*
 * Runs an order's map tab. On first attach it sets the root screen, redraws markers, the
 * update-time text and the unread count on every order update, and polls a fresh fetch every 30
 * seconds. The order is read from the coordinator on each access instead of being stored here.
 * Markers combine the order with the courier's previous points, which are loaded only while the
 * order is undelivered. A floating button switches between centering on the courier and showing
 * the route, and flags keep the vehicle icon setup and the first marker refit from repeating.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import app.logging.LogFacade
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.detailv2.details.DetailOrderV2ProgressView
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ActiveMapTappedEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.events.TrackingMapTapped
import ru.mibetec.model.analytics.events.TrackingRouteTappedEvent
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.model.vehicle_type.local.VehicleTag
import schedulers.SchedulerProvider
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Presenter вкладки "Карта" заказа
 */
class DetailOrderMapV2FlowPresenter(
    innerRouter: Router,
    private val screenFactoryContract: OrderMapScreenFactory,
    private val coordinator: DetailOrderMapV2Actions,

    private val orderProvider: OrderRepository,
    private val regionsProvider: RegionRepository,
    private val vehicleTypesProvider: VehicleTypeRepository,
    private val strings: StringProvider,
    private val settings: DetailSettings,
    private val clock: Clock,
    private val dateFormatter: DateFormatter2,
) : BaseMoxyFlowPresenter<DetailOrderMapV2FlowView>(innerRouter), DetailOrderV2ProgressView {
    /**
     * Stays null until the first previous-points load succeeds, so markers built before then get
     * null.
     */
    private var sideAddresses: List<CourierPoint>? = null
    /**
     * A getter, so each read calls getOrder() again; two reads in one method may see different
     * orders if the coordinator swaps it.
     */
    private val order get() = coordinator.getOrder()

    /**
     * updateMapMarkers runs only on the first updateOrderCards; later calls only replace the
     * items.
     */
    private var firstPresentation = true
    private var vehicleTagShown = false

    private var mapTouched = false

    private val markerBuilder = OrderMapMarkerFactory(vehicleTypesProvider, strings)

    /**
     * Starts at COURIER, so the first button click centers on the courier.
     */
    private var fabState = DetailOrderMapV2FabState.COURIER

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        router.newRootScreen(screenFactoryContract.createScreen())

        // Each emitted update redraws on the main thread; errors are only logged, and the
        // subscription is disposed at destroy.
        orderProvider.subscribeOrder(order.id)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { refreshOrderView() },
                { LogFacade.error(it) { "Failed to handle order update" } },
            )
            .addUntilDestroy()

        // First tick comes after 30 s, not at once; the fetch result is ignored here.
        Observable.interval(UPDATE_INTERVAL_MS, TimeUnit.MILLISECONDS)
            .subscribe {
                orderProvider.fetchOrder(order.id).subscribe(
                    {},
                    { LogFacade.error(it) { "Failed to update order" } },
                )
                    .addUntilDestroy()
                // Previous points are reloaded on every tick while the order is undelivered.
                if (order.isUndelivered()) {
                    loadSideAddressesList()
                }
            }
            .addUntilDestroy()

        trackOrderViewed()
        updateMapCamera()
        updateVehicleTag()
        showOfflineWarning()
        updateEtaText()
        // A delivered order never loads previous points, so sideAddresses stays null.
        if (order.isUndelivered()) {
            loadSideAddressesList()
        }
        viewState.setUnreadCount(order.unreadMessagesCount)
    }

    override fun setProgress(progress: Int) {
        viewState.setDetailsMiddleHeight(progress)
    }

    /**
     * A coordinate counts as unknown when null or 0.0, and the early return needs both unknown:
     * lat 55.7 with lng 0.0 still goes on to set the icon.
     */
    private fun updateVehicleTag() {
        // координаты курьера ещё неизвестны
        if ((order.courier?.latitude == null || order.courier?.latitude == 0.0) &&
            (order.courier?.longitude == null || order.courier?.longitude == 0.0)
        ) {
            viewState.showRouteCourierButton()
            return
        }
        // The icon comes from the vehicle type's first tag, or UNKNOWN when the type or its tags
        // are missing, and is set once.
        if (!vehicleTagShown) {
            val tag = vehicleTypesProvider.getVehicleType(order.vehicleTypeId)?.tags?.firstOrNull()
            viewState.setVehicleIcon(tag ?: VehicleTag.UNKNOWN)
            viewState.updateRouteCourierButton()
            vehicleTagShown = true
        }
    }

    private fun showOfflineWarning() {
        // The popup reappears on every first attach until onSettingsDismissed marks it shown.
        if (!settings.isHelloPopupShown()) {
            viewState.showHelloPopup(strings.getString(StringResIds.mapHelloPopupText))
        }
    }

    /**
     * Loads on the io scheduler and handles the result on the main thread; on success it rebuilds
     * markers and rechecks the vehicle tag, which may now set the icon if coordinates arrived.
     */
    private fun loadSideAddressesList() {
        orderProvider.getCourierPreviousPoints(order.id)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    sideAddresses = it
                    updateOrderCards()
                    updateVehicleTag()
                },
                { LogFacade.error(it) { "Failed to update courier previous points" } },
            )
    }

    private fun updateOrderCards() {
        val newMarkers = markerBuilder.buildOrderMarkers(order, sideAddresses)
        viewState.setViewItems(newMarkers)
        if (firstPresentation) {
            viewState.updateMapMarkers()
            firstPresentation = false
        }
    }

    private fun updateMapCamera() {
        val lat = regionsProvider.getCurrentRegion().mapCenterLat
        val lng = regionsProvider.getCurrentRegion().mapCenterLng
        val zoom = regionsProvider.getCurrentRegion().initialZoom
        // The camera moves only when center and zoom are all present; otherwise the regions
        // resource is updated and the camera stays put here.
        if (lat != null && lng != null && zoom != null) {
            viewState.moveMapCamera(lat, lng, zoom.toFloat(), false)
        } else {
            regionsProvider.getRegionsResource().update()
        }
    }

    private fun refreshOrderView() {
        viewState.setUnreadCount(order.unreadMessagesCount)
        updateOrderCards()
        updateEtaText()
    }

    private fun updateEtaText() {
        // Stricter than updateVehicleTag: both coordinates must be non-null and nonzero, so lat
        // 55.7 with lng 0.0 shows the refresh button. The time shown is the clock's now at redraw.
        if (order.courier?.latitude != null && order.courier?.latitude != 0.0 &&
            order.courier?.longitude != null && order.courier?.longitude != 0.0
        ) {
            viewState.showMapUpdateTime(
                strings.formatNamed(
                    StringResIds.mapUpdateTimeText,
                    mapOf("time" to dateFormatter.formatTime(clock.now())),
                ),
            )
        } else {
            viewState.showMapRefreshedInfoButton()
        }
    }

    fun onCloseClicked() {
        coordinator.close()
    }

    fun isMapTouched(): Boolean = mapTouched

    fun markMapTouched() {
        mapTouched = true
    }

    fun onOrderClicked() {
        coordinator.openOrder(order.id)
    }

    fun onSettingsDismissed() {
        settings.markHelloPopupShown()
        viewState.hideHelloPopup()
    }

    fun onFabClicked() {
        when (fabState) {
            // Switches to ROUTE and, if both coordinates are non-null, animates the camera to the
            // courier at zoom 15.
            DetailOrderMapV2FabState.COURIER -> {
                Analytics.track(TrackingMapTapped(order.id.toString(), order.orderSourceApplicationType))
                viewState.setRouteCourierIcon()
                fabState = DetailOrderMapV2FabState.ROUTE
                order.courier?.let {
                    // Missing coordinates skip only the camera move; fabState has already
                    // switched.
                    val latitude = it.latitude ?: return@let
                    val longitude = it.longitude ?: return@let
                    viewState.moveMapCamera(
                        latitude,
                        longitude,
                        15f,
                        true,
                    )
                }
            }

            // Restores the vehicle icon, returns to COURIER and refits the markers.
            DetailOrderMapV2FabState.ROUTE -> {
                Analytics.track(TrackingRouteTappedEvent(order.id.toString(), order.orderSourceApplicationType))
                val tag = vehicleTypesProvider.getVehicleType(
                    order.vehicleTypeId,
                )?.tags?.firstOrNull()
                viewState.setVehicleIcon(tag ?: VehicleTag.UNKNOWN)
                fabState = DetailOrderMapV2FabState.COURIER
                viewState.updateMapMarkers()
            }

            else -> Unit
        }
    }

    fun onRetryClicked() {
        coordinator.retry()
    }

    fun setBottomPanelPosition(position: BottomPanelPosition) {
        viewState.setPanelPosition(position)
    }

    /**
     * Sent once per first attach, with the form type mapped from the order's.
     */
    private fun trackOrderViewed() {
        Analytics.track(
            ActiveMapTappedEvent(
                orderId = order.id.toString(),
                orderSource = order.orderSourceApplicationType,
                formType = OrderFormEvents.FormType.fromOrderFormType(order.formType),
            ),
        )
    }

    companion object {
        private val UPDATE_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30)
    }
}
