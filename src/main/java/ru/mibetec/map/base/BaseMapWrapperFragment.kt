package ru.mibetec.map.base

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng

/**
 * Listeners default to no-ops, so callers may leave any of them unset.
 */
abstract class BaseMapWrapperFragment : Fragment() {
    open var onMarkerClickedListener: (MapMarkerData) -> Unit = {}
    open var onCameraMovedListener: (LatLng) -> Unit = {}
    open var onCameraIdleListener: (LatLng) -> Unit = {}

    /**
     * The zoom here is an Int, while the camera methods take a Float.
     */
    abstract fun showMarkers(
        markers: List<MapMarkerData>,
        zoom: Int,
        shouldBeInCenter: Boolean,
    )

    abstract fun addMarker(marker: MapMarkerData)

    abstract fun setMapPadding(
        paddingRight: Int,
        paddingBottom: Int,
    )

    /**
     * Setting animate to false is meant to move the camera straight to the position.
     */
    abstract fun animateCamera(
        latitude: Double,
        longitude: Double,
        cameraZoom: Float,
        animate: Boolean,
    )

    abstract fun clearMap()

    abstract fun setZoomLevel(zoomLevel: Float)

    abstract fun setMyLocationEnabled(isEnabled: Boolean)
}
