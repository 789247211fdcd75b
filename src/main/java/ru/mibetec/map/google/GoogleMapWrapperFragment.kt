/*
 * Hosts a child SupportMapFragment and turns the base map wrapper's calls (markers, camera moves,
 * padding, my-location, watermark offset) into calls on the GoogleMap that arrives asynchronously.
 * Calls made before the map exists are queued. runWhenMapReady waits for the getMapAsync callback
 * to set the map and mapReady, while runWhenReady also runs camera actions again after a posted
 * layout pass, so size-dependent bounds are worked out again. Destroying the view drops the map
 * and clears the ready flag, so later calls queue again. Marker clicks and camera move and idle
 * events go to onMarkerClickedListener, onCameraMovedListener and onCameraIdleListener.
 */
package ru.mibetec.map.google

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.MarkerOptions
import java.util.LinkedList
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.isDarkTheme
import ru.mibetec.map.base.BaseMapWrapperFragment
import ru.mibetec.map.base.MapMarkerData
import app.AppComponentHolder

internal class GoogleMapWrapperFragment : BaseMapWrapperFragment() {

    /**
     * Set only in the getMapAsync callback, just before mapReady becomes true, and cleared in
     * onDestroyView; the map!! uses below depend on that order.
     */
    internal var map: GoogleMap? = null
        private set
    private var mapReady = false
    private var layoutReady = false
    private var watermarkView: View? = null
    private var copyrightsView: View? = null
    private var pendingWatermarkOffset = 0f
    /**
     * setMapReady runs these in insertion order and then empties the list.
     */
    private val pendingMapReadyActions = LinkedList<() -> Unit>()
    /**
     * setLayoutReady drains this list once the posted layout pass has run.
     */
    private val pendingLayoutReadyActions = LinkedList<() -> Unit>()
    /**
     * Computed once, when the fragment instance is built, so a permission granted later is not
     * seen by this instance.
     */
    private val hasLocationPermission = listOf(
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION"
    ).any {
        ContextCompat.checkSelfPermission(AppComponentHolder.getContext(), it) == PackageManager.PERMISSION_GRANTED
    }
    /**
     * Starts true, so the location layer is turned on unless setMyLocationEnabled(false) came
     * first.
     */
    private var locationEnabled = true

    private fun runWhenMapReady(action: () -> Unit) {
        if (isMapReady()) {
            action()
        } else {
            pendingMapReadyActions.add(action)
        }
    }

    // Runs as soon as the map is ready and once more after the first layout pass
    private fun runWhenReady(action: () -> Unit) {
        when {
            isMapReady() && layoutReady -> action()
            // Runs now against a possibly unmeasured view and again after layout; for example, a
            // bounds fit first uses the screen size and later the real view size.
            isMapReady() && !layoutReady -> {
                action()
                pendingLayoutReadyActions.add(action)
            }
            else -> {
                // Queued in both lists, so the action runs once when the map arrives and a second
                // time after layout.
                pendingMapReadyActions.add(action)
                pendingLayoutReadyActions.add(action)
            }
        }
    }

    private fun setMapReady(value: Boolean) {
        mapReady = value
        if (isMapReady()) {
            pendingMapReadyActions.forEach { it() }
            pendingMapReadyActions.clear()
        }
    }

    private fun setLayoutReady(value: Boolean) {
        layoutReady = value
        if (value) {
            pendingLayoutReadyActions.forEach { it() }
            pendingLayoutReadyActions.clear()
        }
    }

    private fun updateMyLocation() {
        if (isLocationEnabled()) {
            if (hasLocationPermission) {
                map?.isMyLocationEnabled = true
            }
        }
    }

    override fun addMarker(marker: MapMarkerData) = runWhenMapReady {
        val image = marker.markerImage
        map!!.addMarker(
            MarkerOptions()
                .icon(image.bitmapDescriptor)
                .anchor(image.anchor.x, image.anchor.y)
                .position(LatLng(marker.latitude, marker.longitude))
                .title(marker.title)
                .snippet(marker.subtitle)
        )!!.apply {
            tag = marker
        }
    }

    override fun showMarkers(markers: List<LatLng>, padding: Int, animate: Boolean) {
        if (markers.isEmpty()) {
            CrashReporter.recordError(RuntimeException("centerOnArea points are empty"))
            return
        }
        // Animation is honored only if the map was already ready at call time; a queued call jumps
        // the camera instead.
        val safeAnimate = if (isMapReady()) animate else false
        runWhenReady {
            var width = view?.width ?: 0
            var height = view?.height ?: 0
            // The view may not be measured yet, fall back to the screen size
            if (width == 0 || height == 0) {
                width = resources.displayMetrics.widthPixels
                height = resources.displayMetrics.heightPixels
            }
            val builder = LatLngBounds.Builder()
            markers.forEach { builder.include(it) }
            // Width and height are passed explicitly, because the two-argument newLatLngBounds
            // form needs the map to have been laid out.
            val bounds = builder.build()
            if (safeAnimate) {
                map!!.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
            } else {
                map!!.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
            }
        }
    }

    override fun animateCamera(latitude: Double, longitude: Double, zoom: Float, animate: Boolean) {
        val safeAnimate = if (isMapReady()) animate else false
        runWhenReady {
            if (safeAnimate) {
                map!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
            } else {
                map!!.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(latitude, longitude), zoom))
            }
        }
    }

    override fun clearMap() = runWhenMapReady {
        map!!.clear()
    }

    // Shifts the Google watermark and copyrights vertically; kept until those views are found
    override fun setZoomLevel(zoomLevel: Float) {
        if (watermarkView == null && copyrightsView == null) {
            // Kept until onViewCreated finds the views; for example, 40f passed early later
            // becomes translationY 40 on both views.
            pendingWatermarkOffset = zoomLevel
            return
        }
        watermarkView?.translationY = zoomLevel
        copyrightsView?.translationY = zoomLevel
    }

    override fun setMapPadding(topPadding: Int, bottomPadding: Int) = runWhenMapReady {
        map!!.setPadding(0, topPadding, 0, bottomPadding)
    }

    override fun setMyLocationEnabled(isEnabled: Boolean) {
        locationEnabled = isEnabled
        if (isEnabled) {
            updateMyLocation()
        } else if (hasLocationPermission) {
            map?.isMyLocationEnabled = false
        }
    }

    fun isMapReady(): Boolean = mapReady

    fun isLocationEnabled(): Boolean = locationEnabled

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(GoogleMapLayouts.mapLayoutRes, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With the map and ready flag cleared, later calls queue until a new view gets a map.
        map = null
        setMapReady(false)
    }

    override fun onResume() {
        super.onResume()
        // Applies the location layer again on resume; updateMyLocation does nothing while the map
        // is absent.
        updateMyLocation()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mapFragment = childFragmentManager.findFragmentById(GoogleMapIds.mapIdRes) as SupportMapFragment
        // The callback fills in the map, applies the style and settings, and only then flags
        // readiness, so queued actions see a fully set-up map.
        mapFragment.getMapAsync { map ->
            this.map = map
            if (requireContext().isDarkTheme()) {
                map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(
                        requireContext(),
                        GoogleMapStrings.mapStringRes
                    )
                )
            }
            map.uiSettings.apply {
                setAllGesturesEnabled(true)
            }
            // Called after the map is assigned, because updateMyLocation writes through the map
            // property.
            updateMyLocation()
            map.uiSettings.apply {
                isMyLocationButtonEnabled = false
                isCompassEnabled = false
                isScrollGesturesEnabledDuringRotateOrZoom = false
                isRotateGesturesEnabled = false
            }
            map.setOnMarkerClickListener { marker ->
                onMarkerClickedListener(marker.tag as MapMarkerData)
                // Returning true consumes the click, so the map's default camera move and info
                // window for the marker do not happen.
                true
            }
            map.setOnCameraMoveListener {
                onCameraMovedListener(this.map!!.cameraPosition.target)
            }
            map.setOnCameraIdleListener {
                onCameraIdleListener(this.map!!.cameraPosition.target)
            }
            // Both views are looked up by tag inside the map's view tree, and either may be null.
            watermarkView = view.findViewWithTag("GoogleWatermark")
            copyrightsView = view.findViewWithTag("GoogleCopyrights")
            (watermarkView?.parent as? ViewGroup)?.apply {
                // Lets the translated watermark draw outside its parent's padding.
                clipToPadding = false
            }
            // Queued map actions run here, so runWhenReady actions fire once now and again when
            // the posted task sets layoutReady.
            setMapReady(true)
            // Posted to run on a later main-thread message, after the view has had a chance to lay
            // out.
            view.post {
                setLayoutReady(true)
            }
            // A pending value of 0f is skipped, since it matches the untranslated default.
            if (pendingWatermarkOffset != 0f) {
                setZoomLevel(pendingWatermarkOffset)
                pendingWatermarkOffset = 0f
            }
        }
    }
}
