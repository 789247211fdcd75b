/*
 * Gson model of one region. All fields except isCurrentRegion are nullable. isCurrentRegion has no
 * @SerializedName, so it is matched by its field name.
 */
package region

import com.google.gson.annotations.SerializedName

data class RegionDto(
    @SerializedName("region_id")
    val regionId: Long?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("timezone_offset")
    val timezoneOffsetSeconds: Int?,
    @SerializedName("timezone")
    val timezoneName: String?,
    @SerializedName("map_center")
    val mapCenter: Array<Double>?,
    @SerializedName("initial_zoom")
    val initialZoom: Int?,
    val isCurrentRegion: Boolean,
)
