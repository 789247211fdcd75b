/*
 * Shows an order's map with markers and a draggable details bottom panel, sending clicks and panel
 * position changes to the Moxy presenter and applying the presenter's view commands. Marker data
 * comes in through setViewItems, goes through MarkerOptionsV2Mapper, and is added to the map and
 * cached in mapMarkers; updateMapMarkers then fits the camera to that cache.
 * setDetailsMiddleHeight sets up the panel and looks up its inner scroll view, which the panel
 * callbacks rely on from then on. The presenter's isMapTouched and markMapTouched decide whether
 * the panel is set up for the first time. The mapper is created in onCreateView, so markers passed
 * in before that are dropped.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.binding.FragmentOrderDetailMapV2Binding
import com.google.android.gms.maps.model.LatLng
import com.zenberel.delivery.client.ui.map.oder_info_map_fragment.MarkerViewItem
import com.zenberel.delivery.client.ui.orders.utils.MarkerOptionsV2Mapper
import com.zenberel.utils.fadeIn
import com.zenberel.utils.fadeOut
import io.reactivex.disposables.CompositeDisposable
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.bottom_panel.BottomPanel
import ru.mibetec.base.ui.views.SupportScrollView
import ru.mibetec.base.utils.fragmentDpToPx
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.isMotionEventInside
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.vehicle_type.local.VehicleTag

class DetailOrderMapV2FlowFragment : BaseMoxyFlowFragment<DetailOrderMapV2FlowPresenter>(), DetailOrderMapV2FlowView {

    companion object {
        fun create() = DetailOrderMapV2FlowFragment()
    }
    
    override val presenter: DetailOrderMapV2FlowPresenter by moxyPresenter { presenterProvider.get() }

    private val binding: FragmentOrderDetailMapV2Binding by viewBinding(FragmentOrderDetailMapV2Binding::inflate)
    private val mapFragment: BaseMapWrapperFragment by lazyMapWrapper(ResourceIds.mapContainer)
    /**
     * Stays null until setupDetailsPanel finds it, so until then the panel callbacks neither
     * consume nor block touches.
     */
    private var scrollView: SupportScrollView? = null
    /**
     * Tracks whether the blocking touch listener is installed, so the listener is set or cleared
     * only when the panel moves between states.
     */
    private var touchListenerAttached: Boolean = false
    /**
     * Set when updateRouteCourierButton runs before the map is marked touched; setupDetailsPanel
     * reads it and shows the button later.
     */
    private var hideRouteCourierButton = false
    private var markerMapper: MarkerOptionsV2Mapper? = null
    private var viewItems: List<MarkerViewItem>? = null
    /**
     * Holds only the markers that were actually added, so updateMapMarkers fits the camera to
     * exactly what is drawn.
     */
    private val mapMarkers = arrayListOf<MapMarkerData>()
    private val disposables = CompositeDisposable()
    /**
     * Padding of 28dp around the markers when the whole route is fitted on screen.
     */
    private val wholeRouteMapPadding: Int by lazy {
        fragmentDpToPx(28)
    }

    /**
     * Height of 32dp that the collapsed panel keeps visible.
     */
    private val minDetailsHeight: Int by lazy {
        fragmentDpToPx(32)
    }

    override val containerId: Int get() {
        return ResourceIds.flowContainer
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Created here because it needs resources; addMarkers skips every item while it is still
        // null.
        markerMapper = MarkerOptionsV2Mapper(resources)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { presenter.onCloseClicked() }
        binding.messagesFrame.setOnClickListener { presenter.onOrderClicked() }
        binding.mapRefreshedInfoButton.setOnClickListener { presenter.onRetryClicked() }
        binding.closeButton.setOnClickListener { presenter.onSettingsDismissed() }
        binding.routeCourierButton.setOnClickListener { presenter.onFabClicked() }
        // The panel lets the inner content scroll instead of dragging only when the scroll view
        // exists, is not at its top, and the touch falls inside it.
        binding.detailsBottomPanel.canChildScrollUpCallback = { _, event ->
            shouldConsumeTouch(event, scrollView)
        }
        binding.detailsBottomPanel.onScrollPercentageChange = { percentage ->
            if (percentage <= 0.5f) {
                mapFragment.setZoomLevel(-(binding.fragmentContainer.height - binding.detailsBottomPanel.y))
                binding.routeCourierButton.translationY = binding.detailsBottomPanel.y - fragmentDpToPx(56)
            }
        }
        binding.detailsBottomPanel.onPositionChangedCallback = { position, _ ->
            when (position) {
                // In the middle and collapsed states the inner content is reset to the top once
                // the map is marked touched, and a listener that returns true swallows its
                // touches, so only the panel moves.
                BottomPanel.Position.MIDDLE, BottomPanel.Position.COLLAPSED -> {
                    if (presenter.isMapTouched()) {
                        scrollView?.scrollTo(0, 0)
                    }
                    if (!touchListenerAttached) {
                        scrollView?.setOnTouchListener { _, _ -> true }
                        touchListenerAttached = true
                    }
                }
                else -> {
                    if (touchListenerAttached) {
                        scrollView?.setOnTouchListener(null)
                        touchListenerAttached = false
                    }
                }
            }

            when (position) {
                BottomPanel.Position.EXPANDED -> presenter.setBottomPanelPosition(BottomPanelPosition.EXPANDED)
                BottomPanel.Position.MIDDLE -> presenter.setBottomPanelPosition(BottomPanelPosition.MIDDLE)
                BottomPanel.Position.COLLAPSED -> presenter.setBottomPanelPosition(BottomPanelPosition.COLLAPSED)
                else -> Unit
            }
        }
    }

    override fun setUnreadCount(count: Int) {
        // The badge shows the number of unread messages and is hidden when there are none.
        binding.messagesView.text = count.toString()
        if (count > 0) binding.messagesView.show() else binding.messagesView.gone()
    }

    override fun showHelloPopup(courierHeader: String) {
        binding.titleText.text = courierHeader
        binding.helloPopup.fadeIn()
        binding.popupTail.fadeIn()
    }

    override fun hideHelloPopup() {
        binding.helloPopup.fadeOut()
        binding.popupTail.fadeOut()
    }

    override fun showMapUpdateTime(timeLabel: String) {
        binding.mapRefreshedInfoButton.fadeIn()
        binding.mapRefreshedInfoButton.text = timeLabel
    }

    override fun showMapRefreshedInfoButton() {
        binding.mapRefreshedInfoButton.fadeOut()
    }

    /**
     * Hides the route button; updateRouteCourierButton and setupDetailsPanel are the places that
     * show it again.
     */
    override fun showRouteCourierButton() {
        binding.routeCourierButton.gone()
    }

    override fun updateRouteCourierButton() {
        // If the map is already marked touched the button appears now; otherwise showing it waits
        // until setupDetailsPanel runs.
        if (presenter.isMapTouched()) {
            binding.routeCourierButton.show()
        } else {
            hideRouteCourierButton = true
        }
    }

    override fun setRouteCourierIcon() {
        binding.routeCourierButton.setImageResource(DrawableIds.courierIcon)
    }

    override fun setVehicleIcon(vehicleTag: VehicleTag) {
        // All large vehicle types share one icon, and any tag not listed falls back to the default
        // icon.
        val vehicleIconRes = when (vehicleTag) {
            VehicleTag.MOTORBIKE -> DrawableIds.motorbikeIcon
            VehicleTag.BICYCLE -> DrawableIds.bicycleIcon
            VehicleTag.CAR -> DrawableIds.carIcon
            VehicleTag.VAN,
            VehicleTag.PORTER,
            VehicleTag.TRUCK,
            VehicleTag.PICKUP,
            VehicleTag.MINIVAN -> DrawableIds.truckIcon
            else -> DrawableIds.defaultVehicleIcon
        }
        binding.routeCourierButton.setImageResource(vehicleIconRes)
    }

    override fun setDetailsMiddleHeight(height: Int) {
        setupDetailsPanel(height)
    }

    override fun setPanelPosition(position: BottomPanelPosition) {
        when (position) {
            // Moves without animation, so the restored position is applied at once.
            BottomPanelPosition.EXPANDED -> binding.detailsBottomPanel.moveToExpanded(animate = false)
            BottomPanelPosition.MIDDLE -> binding.detailsBottomPanel.moveToMiddle(animate = false)
            BottomPanelPosition.COLLAPSED -> binding.detailsBottomPanel.moveToCollapsed(animate = false)
        }
    }

    override fun moveMapCamera(latitude: Double, longitude: Double, zoom: Float, animated: Boolean) {
        mapFragment.animateCamera(latitude, longitude, zoom, animated)
    }

    override fun setViewItems(viewItemList: List<MarkerViewItem>) {
        viewItems = viewItemList
        // Replaces the markers: the map and the cache are cleared before the new list is added, so
        // markers from an earlier list never remain.
        clearMarkers()
        addMarkers(viewItemList)
    }

    private fun addMarkers(viewItemList: List<MarkerViewItem>) {
        viewItemList.forEach { marker ->
            markerMapper?.toMarkerImageOptions(marker)?.let {
                mapFragment.addMarker(it)
                mapMarkers += it
            }
        }
    }

    private fun shouldConsumeTouch(event: MotionEvent, innerScroll: NestedScrollView?): Boolean {
        // canScrollVertically(-1) checks upward scrolling, so at the very top of the content the
        // drag goes to the panel.
        return innerScroll != null
                && innerScroll.canScrollVertically(-1)
                && event.isMotionEventInside(innerScroll)
    }

    private fun clearMarkers() {
        mapFragment.clearMap()
        mapMarkers.clear()
    }

    override fun updateMapMarkers() {
        // Fits the camera to every cached marker with 28dp padding. If that throws, it retries
        // once with no padding, and an exception from the retry is not caught here.
        try {
            mapFragment.showMarkers(
                markers = mapMarkers.map { LatLng(it.latitude, it.longitude) },
                padding = wholeRouteMapPadding,
                animate = false
            )
        } catch (exception: Exception) {
            mapFragment.showMarkers(
                markers = mapMarkers.map { LatLng(it.latitude, it.longitude) },
                padding = 0,
                animate = false
            )
        }
    }

    private fun setupDetailsPanel(middleHeight: Int) {
        // Отображение details и предварительная настройка bottomPanel
        binding.detailsBottomPanel.middlePositionEnabled = true
        binding.detailsBottomPanel.minHeight = minDetailsHeight
        binding.detailsBottomPanel.middleHeight = middleHeight
        binding.detailsBottomPanel.show()

        // Looked up on each call, after show() has made the panel visible.
        scrollView = binding.detailsBottomPanel.findViewById(ResourceIds.detailsScrollView)

        // Runs on first setup, before the map is marked touched, or when the panel is already in
        // the middle. Later calls with the panel expanded or collapsed only update its heights and
        // keep its position.
        if (!presenter.isMapTouched()
            || binding.detailsBottomPanel.position == BottomPanel.Position.MIDDLE
        ) {
            // Раскрытие панели деталей по умолчанию до средней высоты
            binding.detailsBottomPanel.moveToMiddle(animate = false)

            // Shows the route button if its display was deferred by updateRouteCourierButton.
            if (hideRouteCourierButton) {
                binding.routeCourierButton.show()
            }

            // Инициализация тени заголовка
            scrollView?.let { binding.shadowView.attachScrollView(it) }

            // Marks the map as touched, so later calls no longer force the panel to the middle,
            // and the panel's middle and collapsed states reset the inner scroll.
            presenter.markMapTouched()
        }
    }
}
