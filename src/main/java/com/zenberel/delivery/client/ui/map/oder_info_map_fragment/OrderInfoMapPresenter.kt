/*
 * Drives the order map screen. It loads the order once, listens for order updates and polls the
 * courier's previous points every 30 seconds, rebuilding the full marker list on each change and
 * pushing it to the view. The order and the points are cached in fields, so any of these sources
 * can trigger a redraw using the latest of both. Every subscription is registered through
 * addDisposable.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import app.logging.logError
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.TrackingMapTapped
import ru.mibetec.model.analytics.events.TrackingRouteTappedEvent
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.local.CourierPoint
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider

class OrderInfoMapPresenter(
    private val orderId: Long,
    private var orderSource: String?,
    private val regionsProvider: RegionRepository,
    private val orderProvider: OrderRepository
) : BaseMvpPresenter<OrderInfoMapView>() {
    private var order: Order? = null
    private var courierPoints: List<CourierPoint>? = null

    private val markerItemsBuilder = MarkerItemsBuilder()

    /**
     * Moves the camera only when the current region has a centre and a zoom. Otherwise it asks the
     * regions resource to update and leaves the camera as it is.
     */
    fun updateMapCamera() {
        val lat = regionsProvider.getCurrentRegion().mapCenterLat
        val lon = regionsProvider.getCurrentRegion().mapCenterLng
        val zoom = regionsProvider.getCurrentRegion().initialZoom
        if (lat != null && lon != null && zoom != null) {
            viewState.setDefaultMapPosition(lat, lon, zoom.toFloat())
        } else {
            regionsProvider.getRegionsResource().update()
        }
    }

    /**
     * Only the COURIER and ROUTE states send an analytics event, and each event is tagged with the
     * order id and source.
     */
    fun onFabStateChanged(state: OrderInfoMapFragment.FabState) {
        when (state) {
            OrderInfoMapFragment.FabState.COURIER -> Analytics.track(TrackingMapTapped(orderId.toString(), orderSource))
            OrderInfoMapFragment.FabState.ROUTE -> Analytics.track(TrackingRouteTappedEvent(orderId.toString(), orderSource))
            else -> {
            }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        orderProvider.getOrder(Order.OrderId(orderId))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                order = it
                showMarkers()
            }, { logError { "Failed to get order" } })
            .addDisposable()

        orderProvider.subscribeOrder(Order.OrderId(orderId))
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                // Redraws from the cached order and points rather than from the emitted value.
                showMarkers()
            }, {
                logError { "Failed to handle order update" }
            })
            .addDisposable()

        // Reload the courier's previous points on every tick
        Observable
            .interval(REFRESH_INTERVAL, TimeUnit.MILLISECONDS)
            .subscribe {
                orderProvider.getCourierPreviousPoints(Order.OrderId(orderId))
                    .observeOn(SchedulerProvider.mainThread())
                    .subscribe({
                        courierPoints = it
                        showMarkers()
                    }, { logError { "Failed to get previous courier points" } })
                    .addDisposable()
            }
            .addDisposable()
    }

    private fun showMarkers() {
        viewState.onViewItemListUpdate(
            markerItemsBuilder.buildMarkerItems(order, courierPoints)
        )
    }

    companion object {
        private val REFRESH_INTERVAL = TimeUnit.SECONDS.toMillis(30)
    }
}
