/*
 * Adds a polyline built from default PolylineOptions to the fragment's map when invoked, so it
 * throws if the map is unset.
 */
package ru.mibetec.map.google

import com.google.android.gms.maps.model.PolylineOptions
import ru.mibetec.map.base.MapBaseResources

private class AddPolylineAction(
    private val fragment: GoogleMapWrapperFragment,
    polyline: MapBaseResources,
) : () -> Unit {
    override fun invoke() {
        fragment.map!!.addPolyline(
            PolylineOptions(),
        )
    }
}
