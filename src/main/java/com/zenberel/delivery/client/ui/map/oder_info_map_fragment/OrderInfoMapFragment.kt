/*
 * Shows an order's points on a map, with a floating button that switches between centring on the
 * courier and fitting every marker in view. The moxy presenter pushes marker lists through
 * onViewItemListUpdate, which redraws the map, rebuilds the button behaviour and fits the camera
 * once on the first list. onCreateView must run before any update, because it assigns the lateinit
 * button, legend view and marker image provider that the update path uses. currentFabState is the
 * icon shown, and nextFabState is meant to hold the opposite state.
 */
package com.zenberel.delivery.client.ui.map.oder_info_map_fragment

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenberel.delivery.client.databinding.OrderInfoMapFragmentBinding
import com.zenberel.delivery.client.ui.BaseFragment
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import app.resources.ResourceIds
import ru.mibetec.base.utils.fragmentDpToPx
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarkerData
import ru.mibetec.map.base.lazyMapWrapper
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository

class OrderInfoMapFragment : BaseFragment(), OrderInfoMapView {

    private val presenter: OrderInfoMapPresenter by moxyPresenter {
        val args = arguments
        // -1 is used only when the fragment has no arguments at all; a bundle without the key
        // makes getLong return 0.
        val orderId = args?.getLong(ORDER_ID) ?: -1L
        // the first point id is read but not passed to the presenter
        args?.getLong(FIRST_POINT_ID)
        OrderInfoMapPresenter(
            orderId = orderId,
            orderSource = args?.getString(ORDER_SOURCE, null),
            regionsProvider = regionsProvider,
            orderProvider = orderProvider,
        )
    }

    private val binding by viewBinding(OrderInfoMapFragmentBinding::inflate)

    private val mapWrapper: BaseMapWrapperFragment by lazyMapWrapper(ResourceIds.mapContainer)
    private lateinit var buttonFab: FloatingActionButton
    private lateinit var sideAddressLegendLl: LinearLayout

    /**
     * Mirrors what was added to the map, so fitRouteToMarkers can build bounds from it; it is
     * cleared together with the map.
     */
    private val markers: ArrayList<MapMarkerData> = ArrayList()
    private lateinit var markerOptionsMapper: MarkerImageProvider

    private var viewItems: List<MarkerViewItem>? = null

    /**
     * Stays true until the first list is fitted, so later updates do not move a camera the user
     * has panned.
     */
    private var initialFit: Boolean = true
    private var courierPosition: LatLng? = null
    /**
     * 28dp converted to pixels lazily, because the conversion needs the fragment to be attached.
     */
    private val routePaddingPx: Int by lazy { fragmentDpToPx(28) }

    /**
     * Only setFabImage changes currentFabState; nextFabState is recomputed from it by
     * updateNextFabState.
     */
    private lateinit var currentFabState: FabState
    private lateinit var nextFabState: FabState

    /**
     * Both must be assigned before the presenter is first read, since the presenter factory passes
     * them on.
     */
    lateinit var orderProvider: OrderRepository
    lateinit var regionsProvider: RegionRepository

    // region private methods

    private fun addMarkers(markers: List<MarkerViewItem>) {
        markers.forEach {
            markerOptionsMapper.createMarker(it).let { markerOptions ->
                mapWrapper.addMarker(markerOptions)
                this.markers.add(markerOptions)
            }
        }
    }

    /**
     * Example: after a list without a courier, current and next are both ROUTE; when a courier
     * appears, updateNextFabState yields COURIER, which differs from the old ROUTE, so the icon
     * becomes COURIER and next becomes ROUTE.
     */
    private fun updateFab(forCourier: Boolean) {
        if (forCourier) {
            // flip fab if the next state changed
            val oldFabState = nextFabState
            updateNextFabState()
            if (oldFabState != nextFabState) {
                setFabImage(nextFabState)
                updateNextFabState()
            }
            // Each update replaces the click listener, so only the latest mode handles taps.
            buttonFab.setOnClickListener { handleFabClick(this, it) }
        } else {
            nextFabState = FabState.ROUTE
            if (currentFabState != FabState.ROUTE) setFabImage(FabState.ROUTE)
            buttonFab.setOnClickListener { handleFabFitClick(this, it) }
        }
    }

    /**
     * The presenter gets the state from before the switch; the icon always shows what the next tap
     * will do, as a COURIER tap centres on the courier and then shows ROUTE.
     */
    private fun handleFabClick(fragment: OrderInfoMapFragment, it: View) {
        presenter.onFabStateChanged(currentFabState)
        when (fragment.currentFabState) {
            FabState.COURIER -> {
                fragment.moveToCourier()
                fragment.setFabImage(FabState.ROUTE)
                fragment.updateNextFabState()
            }
            FabState.ROUTE -> {
                fragment.fitRouteToMarkers()
                fragment.setFabImage(FabState.COURIER)
                fragment.updateNextFabState()
            }
        }
    }

    private fun handleFabFitClick(fragment: OrderInfoMapFragment, it: View) {
        fragment.fitRouteToMarkers()
    }

    private fun updateSideLegendVisibility(list: List<MarkerViewItem>) {
        val sideAddressItem = list.find { it.type == MarkerViewItem.Type.SIDE_ADDRESS }
        setSideLegendVisible(sideAddressItem != null)
    }

    /**
     * Does nothing until a courier item has been seen; zoom 15 is animated.
     */
    private fun moveToCourier() {
        courierPosition?.let {
            mapWrapper.animateCamera(
                latitude = it.latitude,
                longitude = it.longitude,
                zoom = 15f,
                animate = true
            )
        }
    }

    /**
     * A courier item stores its position and enables the two-state toggle; without one, the button
     * only fits the route.
     */
    private fun updateFabForCourier(list: List<MarkerViewItem>) {
        list.find { it.type == MarkerViewItem.Type.COURIER }
            ?.apply { courierPosition = latLng }
            ?.let { updateFab(true) } ?: updateFab(forCourier = false)
    }

    private fun clearMarkers() {
        mapWrapper.clearMap()
        markers.clear()
    }

    /**
     * Pixels per dp, for example 3.0 on a 480 dpi screen, used to scale marker images.
     */
    private fun getScreenDensity(): Float {
        val dm = DisplayMetrics()
        (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).apply {
            defaultDisplay.getMetrics(dm)
        }
        return dm.density
    }

    private fun setFabImage(state: FabState) {
        when (state) {
            FabState.COURIER ->
                buttonFab.setImageDrawable(resources.getDrawable(DrawableIds.fabCourier))
            FabState.ROUTE ->
                buttonFab.setImageDrawable(resources.getDrawable(DrawableIds.fabRoute))
        }
        currentFabState = state
    }

    private fun setSideLegendVisible(visible: Boolean) {
        sideAddressLegendLl.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateNextFabState() {
        nextFabState = if (currentFabState == FabState.COURIER) FabState.ROUTE
        else FabState.COURIER
    }

    /**
     * Fits all stored markers at once without animation, first with the 28dp padding.
     */
    private fun fitRouteToMarkers() {
        try {
            mapWrapper.showMarkers(
                markers = markers.map { LatLng(it.latitude, it.longitude) },
                padding = routePaddingPx,
                animate = false
            )
        } catch (e: Exception) {
            // retry without padding
            mapWrapper.showMarkers(
                markers = markers.map { LatLng(it.latitude, it.longitude) },
                padding = 0,
                animate = false
            )
        }
    }

    // endregion

    // region OrderInfoMapView

    override fun setDefaultMapPosition(latitude: Double, longitude: Double, zoom: Float) {
        // Jumps straight to the given position without animating.
        mapWrapper.animateCamera(
            latitude = latitude,
            longitude = longitude,
            zoom = zoom,
            animate = false
        )
    }

    // endregion

    companion object {
        private const val ORDER_ID: String = "ORDER_ID"
        private const val FIRST_POINT_ID: String = "FIRST_POINT_ID"
        private const val ORDER_SOURCE: String = "order_source"

        /**
         * The keys written here must match those read in the presenter factory.
         */
        fun newInstance(orderId: Long, firstPointId: Long, source: String?): OrderInfoMapFragment =
            OrderInfoMapFragment().apply {
                arguments = Bundle().apply {
                    putLong(ORDER_ID, orderId)
                    putLong(FIRST_POINT_ID, firstPointId)
                    putString(ORDER_SOURCE, source)
                }
            }
    }

    // region BaseFragment

    override val screenName: String? = "courier_on_map_screen"

    override fun getTitleRes(): Int? = DrawableIds.orderMapTitle

    // endregion

    // region System

    override fun onViewItemListUpdate(viewItemList: List<MarkerViewItem>) {
        // The list is stored first so that a recreated view does not reset the camera, and the map
        // is cleared before markers are added so that markers matches what is drawn.
        viewItems = viewItemList
        clearMarkers()
        addMarkers(viewItemList)
        updateFabForCourier(viewItemList)
        updateSideLegendVisibility(viewItemList)
        if (initialFit) {
            fitRouteToMarkers()
            initialFit = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return binding.apply {
            this@OrderInfoMapFragment.buttonFab = buttonFab
            this@OrderInfoMapFragment.sideAddressLegendLl = sideAddressLegendLl
        }.also {
            // Starting with both states as ROUTE lets updateFab see a change and switch to COURIER
            // when the first courier arrives.
            setFabImage(FabState.ROUTE)
            nextFabState = FabState.ROUTE
        }.root.also {
            // Created after binding because it needs resources and the display density from the
            // attached context.
            markerOptionsMapper = MarkerImageProvider(
                scale = getScreenDensity(),
                resources = resources,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null list means the presenter has not sent markers yet, so only then is it asked to
        // place the camera.
        if (viewItems == null) presenter.updateMapCamera()
    }

    // endregion

    // region classes

    enum class FabState {
        COURIER,
        ROUTE
    }

    // endregion

}
