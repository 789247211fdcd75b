/*
 * Shows a recipient point's details in a draggable bottom panel over a map, and serves as the Moxy
 * view that its presenter drives. The presenter pushes marker items, camera moves, popups,
 * route-button state and panel positions into the view methods, while clicks and panel moves go
 * back to presenter handlers. Markers are drawn on the map and also kept in a local list, so
 * showRouteOnMap can fit the camera to them. The panel becomes usable only after
 * setDetailsMiddleHeight, which sets its heights and finds the inner scroll view that the touch
 * handling relies on.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailMapBinding
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.utils.fadeIn
import com.zenberel.utils.fadeOut
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.fragmentDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.vehicle_type.local.VehicleTag

class DetailRecipientPointMapFlowFragment : BaseMoxyFlowFragment<DetailRecipientPointMapFlowPresenter>(), DetailRecipientPointMapFlowView {

    /**
     * Obtained from presenterProvider through Moxy's delegate rather than built directly.
     */
    override val presenter: DetailRecipientPointMapFlowPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        fun createFragment(): DetailRecipientPointMapFlowFragment {
            return DetailRecipientPointMapFlowFragment()
        }
    }

    override val containerId: Int
        get() = ResourceIds.container

    private val binding by viewBinding(FragmentRecipientPointDetailMapBinding::inflate)
    private val mapFragment by lazyMapWrapper(ResourceIds.map)
    /**
     * Options of each marker currently on the map, in the order added; emptied together with the
     * map and read by showRouteOnMap to frame the route.
     */
    private val markers = ArrayList<MapMarkerData>()
    /**
     * Padding in pixels kept around the markers when the camera fits them; showRouteOnMap drops it
     * to 0 if fitting fails.
     */
    private val wholeRouteMapPadding by lazy { fragmentDpToPx(28) }

    private val disposables = CompositeDisposable()
    private var markerOptionsMapper: MarkerOptionsMapper? = null
    private var viewItems: List<MarkerViewItem>? = null
    /**
     * Scroll view inside the bottom panel; it stays null until setDetailsMiddleHeight looks it up,
     * and until then the touch blocking and scroll reset do nothing.
     */
    private var detailsScrollView: SupportScrollView? = null
    private val minDetailsHeight by lazy { fragmentDpToPx(32) }
    /**
     * True while the blocking touch listener is set on detailsScrollView, so the listener is set
     * or removed only once per change of panel state.
     */
    private var touchListening: Boolean = false
    /**
     * Set when hideRouteButton runs before the map is centered, so setDetailsMiddleHeight can show
     * the button once centering happens.
     */
    private var courierButtonPending: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The mapper is created before any marker can arrive; while it is null, addMarkers adds
        // nothing.
        markerOptionsMapper = MarkerOptionsMapper(resources)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { presenter.onCloseClicked() }
        binding.mapRefreshedInfoButton.setOnClickListener { presenter.onRouteClicked() }
        binding.menuButton.setOnClickListener { presenter.onMapClicked() }
        binding.routeCourierButton.setOnClickListener { presenter.onFabClicked() }
        // The panel lets its inner content scroll instead of dragging only when the touch is
        // inside detailsScrollView and that view is not at its top.
        binding.detailsBottomPanel.canChildScrollUpCallback = { _, event -> innerCanScrollUp(event, detailsScrollView) }
        // At or below half way, the map zoom follows the panel's visible height and the courier
        // button floats 56 dp above the panel's top; e.g. body height 2000 and panel y 1400 give
        // setZoomLevel(-600) and translationY 1400 minus 56 dp.
        binding.detailsBottomPanel.onScrollPercentageChange = { percentage ->
            if (percentage <= 0.5f) {
                mapFragment.setZoomLevel(-(binding.bodyLayout.height - binding.detailsBottomPanel.y))
                binding.routeCourierButton.translationY =
                    binding.detailsBottomPanel.y - fragmentDpToPx(56)
            }
        }
        binding.detailsBottomPanel.onPositionChangedCallback = { newPosition, _ ->
            if (newPosition == BottomPanel.Position.MIDDLE || newPosition == BottomPanel.Position.COLLAPSED) {
                if (presenter.isMapCentered()) {
                    detailsScrollView?.smoothScrollTo(0, 0)
                }

                // В положениях MIDDLE и COLLAPSED перехватываем касания, чтобы содержимое панели не прокручивалось
                if (!touchListening) {
                    detailsScrollView?.setOnTouchListener { _, _ -> true }
                    touchListening = true
                }
            } else if (touchListening) {
                detailsScrollView?.setOnTouchListener(null)
                touchListening = false
            }
            when(newPosition) {
                // Maps the panel's own positions onto the presenter's enum; other positions are
                // not reported.
                BottomPanel.Position.EXPANDED -> presenter.onBottomPanelMoved(com.zenberel.delivery.client.ui.recipient_point_detail.map.BottomPanelPosition.EXPANDED)
                BottomPanel.Position.MIDDLE -> presenter.onBottomPanelMoved(com.zenberel.delivery.client.ui.recipient_point_detail.map.BottomPanelPosition.MIDDLE)
                BottomPanel.Position.COLLAPSED -> presenter.onBottomPanelMoved(com.zenberel.delivery.client.ui.recipient_point_detail.map.BottomPanelPosition.COLLAPSED)
                else -> Unit
            }
        }
    }

    /**
     * Enables the middle stop, sets the heights and shows the panel. It snaps to middle without
     * animation only if the map is not yet centered or the panel already sits in MIDDLE. Later
     * calls made while the panel is expanded or collapsed only update the heights.
     */
    override fun setDetailsMiddleHeight(middleHeight: Int) {
        binding.detailsBottomPanel.middlePositionEnabled = true
        binding.detailsBottomPanel.minHeight = minDetailsHeight
        binding.detailsBottomPanel.middleHeight = middleHeight
        binding.detailsBottomPanel.show()
        detailsScrollView = binding.detailsBottomPanel.findViewById(ResourceIds.scroll)

        if (!presenter.isMapCentered() || binding.detailsBottomPanel.position == BottomPanel.Position.MIDDLE) {
            binding.detailsBottomPanel.moveToMiddle(false)
            if (courierButtonPending) binding.routeCourierButton.show()
            detailsScrollView?.let { binding.shadowView.attachScrollView(it) }
            // Marking the map centered here makes later calls keep the user's panel position and
            // lets hideRouteButton show the button at once.
            presenter.markMapCentered()
        }
    }

    override fun showHelloPopup(text: String) {
        binding.counterText.text = text
        binding.helloPopup.fadeIn()
        binding.popupTail.fadeIn()
    }

    override fun hideHelloPopup() {
        binding.helloPopup.fadeOut()
        binding.popupTail.fadeOut()
    }

    override fun hideMapRefreshedInfo() {
        binding.mapRefreshedInfoButton.fadeOut()
    }

    override fun showMapRefreshedInfo(updateTimeString: String) {
        binding.mapRefreshedInfoButton.fadeIn()
        binding.mapRefreshedInfoButton.text = updateTimeString
    }

    override fun moveMapCamera(
        latitude: Double,
        longitude: Double,
        zoomLevel: Float,
        allowAutoZoomOut: Boolean
    ) {
        mapFragment.animateCamera(latitude, longitude, zoomLevel, allowAutoZoomOut)
    }

    override fun hideRouteButton() {
        // Before centering, the button is not shown yet; the flag defers it to
        // setDetailsMiddleHeight.
        if (presenter.isMapCentered()) binding.routeCourierButton.show() else courierButtonPending = true
    }

    /**
     * Replaces all markers: the map and the markers list are cleared first, so repeated calls
     * never stack old points.
     */
    override fun showViewItems(viewItems: List<MarkerViewItem>) {
        this.viewItems = viewItems

        // отображаем отметки на карте
        clearMarkers()
        addMarkers(viewItems)
    }

    override fun showRouteButton() {
        // Removes the courier button from the layout entirely.
        binding.routeCourierButton.gone()
    }

    /**
     * Moves the panel without animation; the resulting position callback then reports the new
     * position to the presenter.
     */
    override fun setPanelPosition(position: BottomPanelPosition) {
        when(position) {
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.moveToExpanded(false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.moveToCollapsed(false)
            else -> Unit
        }
    }

    override fun setRouteIconDefault() {
        binding.routeCourierButton.setImageResource(DrawableIds.defaultRouteIcon)
    }

    /**
     * All large vehicle types share the truck icon; any tag not listed gets the default vehicle
     * icon.
     */
    override fun setVehicleIcon(vehicleTag: VehicleTag) {
        binding.routeCourierButton.setImageResource(
            when (vehicleTag) {
                VehicleTag.BICYCLE -> DrawableIds.bicycleIcon
                VehicleTag.MOTORBIKE -> DrawableIds.motorbikeIcon
                VehicleTag.CAR -> DrawableIds.carIcon
                VehicleTag.VAN -> DrawableIds.truckIcon
                VehicleTag.PORTER -> DrawableIds.truckIcon
                VehicleTag.MINIVAN -> DrawableIds.truckIcon
                VehicleTag.PICKUP -> DrawableIds.truckIcon
                VehicleTag.TRUCK -> DrawableIds.truckIcon
                else -> DrawableIds.defaultVehicleIcon
            }
        )
    }

    /**
     * Fits the camera to every stored marker, with no markers shown if the list is empty.
     */
    override fun showRouteOnMap() {
        try {
            mapFragment.showMarkers(
                markers.map { LatLng(it.latitude, it.longitude) },
                wholeRouteMapPadding, false
            )
        } catch (e: Exception) {
            // при ошибке повторяем без отступа
            mapFragment.showMarkers(
                markers.map { LatLng(it.latitude, it.longitude) },
                0, false
            )
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super so any subscriptions added to it end with the fragment.
        disposables.dispose()
    }

    /**
     * Items for which the mapper returns null are skipped; each added marker is also recorded in
     * markers so the map and the list stay in step.
     */
    private fun addMarkers(viewItems: List<MarkerViewItem>) {
        viewItems.forEach {
            val markerOptions = markerOptionsMapper?.toMarkerOptions(it)
            markerOptions?.let {
                mapFragment.addMarker(it)
                markers.add(it)
            }
        }
    }

    /**
     * canScrollVertically(-1) is true when the content is scrolled away from its top; e.g. at
     * scrollY 0 it is false and the panel itself takes the drag.
     */
    private fun innerCanScrollUp(event: MotionEvent, innerScroll: NestedScrollView?): Boolean {
        return innerScroll != null &&
                innerScroll.canScrollVertically(-1) &&
                event.isMotionEventInside(innerScroll)
    }

    /**
     * Empties the map and the local list together so showRouteOnMap never frames stale points.
     */
    private fun clearMarkers() {
        mapFragment.clearMap()
        markers.clear()
    }
}
