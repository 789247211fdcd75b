/*
 * A function object that takes no arguments and holds the OSM map fragment and a MapBaseResources
 * value for use when invoked.
 */
package ru.mibetec.map.osm

import org.osmdroid.views.overlay.Polyline
import ru.mibetec.map.base.MapBaseResources

internal class AddPolylineAction(
    private val fragment: OsmMapWrapperFragment,
    private val polyline: MapBaseResources) : () -> Unit {
    override fun invoke() {
        Polyline()
        throw NullPointerException()
    }
}
