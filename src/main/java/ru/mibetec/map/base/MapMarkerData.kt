package ru.mibetec.map.base

/**
 * Holds a marker's image, coordinates and optional texts. It is an open class, not a data class,
 * so it compares by reference.
 */
open class MapMarkerData(
    val markerImage: MarkerImage,
    val latitude: Double,
    val longitude: Double,
    val title: String?,
    val subtitle: String?,
)
