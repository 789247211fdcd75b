/*
 * Centers the fragment's map camera on a fixed latitude and longitude when invoked. It keeps the
 * current zoom and either animates the move or jumps straight there.
 */
package ru.mibetec.map.google

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

private class CenterOnLocationAction(
    private val animate: Boolean,
    private val fragment: GoogleMapWrapperFragment,
    private val lat: Double,
    private val lon: Double,
) : () -> Unit {
    override fun invoke(): Unit {
        // newLatLng changes only the camera target, and the map!! calls throw if the map is not
        // set yet.
        if (animate) {
            fragment.map!!.animateCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lon)))
        } else {
            fragment.map!!.moveCamera(CameraUpdateFactory.newLatLng(LatLng(lat, lon)))
        }
    }
}
