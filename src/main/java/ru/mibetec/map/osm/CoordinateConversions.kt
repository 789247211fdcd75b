package ru.mibetec.map.osm

import com.google.android.gms.maps.model.LatLng
import geo.GeoCoordinates
import org.osmdroid.util.GeoPoint

/**
 * Only latitude and longitude carry over between these types.
 */
fun LatLng.toGeoPoint() = GeoPoint(latitude, longitude)

fun GeoCoordinates.toLatLng() = LatLng(latitude, longitude)
