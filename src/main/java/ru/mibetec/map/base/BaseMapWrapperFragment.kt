/*
 * Defines what a map fragment must do: move the camera, show markers, set padding and toggle
 * my-location display. It also keeps three event listeners in protected fields that subclasses can
 * call when the map reports a marker click, a camera move or an idle camera.
 */
package ru.mibetec.map.base

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

abstract class BaseMapWrapperFragment : Fragment() {
    @JvmField
    protected var onMarkerClickedListener: (MapMarkerData) -> Unit = {}
    @JvmField
    protected var onCameraMovedListener: (LatLng) -> Unit = {}
    @JvmField
    protected var onCameraIdleListener: (LatLng) -> Unit = {}

    open fun setOnMarkerClickedListener(listener: (MapMarkerData) -> Unit) {
        // A later call replaces the earlier listener; only one listener is kept per event.
        onMarkerClickedListener = listener
    }

    open fun setOnCameraMovedListener(listener: (LatLng) -> Unit) {
        onCameraMovedListener = listener
    }

    open fun setOnCameraIdleListener(listener: (LatLng) -> Unit) {
        onCameraIdleListener = listener
    }

    /**
     * Moves the camera so that every point fits, inset by padding pixels.
     */
    abstract fun showMarkers(
        markers: List<LatLng>,
        padding: Int,
        animate: Boolean,
    )

    abstract fun addMarker(marker: MapMarkerData)

    abstract fun setMapPadding(
        topPadding: Int,
        bottomPadding: Int,
    )

    abstract fun animateCamera(
        latitude: Double,
        longitude: Double,
        zoom: Float,
        animate: Boolean,
    )

    abstract fun clearMap()

    /**
     * The value is a vertical offset applied to the map's attribution views.
     */
    abstract fun setZoomLevel(zoomLevel: Float)

    abstract fun setMyLocationEnabled(isEnabled: Boolean)
}
