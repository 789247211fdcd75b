package region

import sa.c_2

/**
 * isCurrentRegion has no serialized name annotation, unlike the other fields.
 */
data class RegionDto(
    @c_2("region_id")
    val regionId: Long?,
    @c_2("region_name")
    val regionName: String?,
    @c_2("timezone_offset")
    val timezoneOffsetSeconds: Int?,
    @c_2("timezone")
    val timezoneName: String?,
    @c_2("map_center")
    val mapCenter: Array<Double>?,
    @c_2("initial_zoom")
    val initialZoom: Int?,
    val isCurrentRegion: Boolean,
)
