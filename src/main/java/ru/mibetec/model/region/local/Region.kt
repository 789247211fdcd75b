/*
 * Room entity for one row of the regions table. It is built either field by field or from a
 * RegionDto, and it resolves its Joda timezone lazily.
 */
package ru.mibetec.model.region.local

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTimeZone
import region.RegionDto

@Entity(tableName = "regions")
data class Region (
        @PrimaryKey
        val regionId: Long,
        val regionName: String,
        val timezoneOffsetSeconds: Int,
        val timezoneName: String?,
        val mapCenterLat: Double?,
        val mapCenterLng: Double?,
        val initialZoom: Int?,
        val current: Boolean
) {
    // Builds a region from its API representation; id, name and offset are required
    constructor(apiRegion: RegionDto) : this(
            apiRegion.regionId!!,
            apiRegion.regionName!!,
            apiRegion.timezoneOffsetSeconds!!,
            apiRegion.timezoneName,
            apiRegion.mapCenter?.get(0),
            apiRegion.mapCenter?.get(1),
            apiRegion.initialZoom,
            apiRegion.isCurrentRegion)

    // Region timezone from timezone name or utcoffset.
    val dateTimeZone: DateTimeZone by lazy {
        // A null name makes the !! throw, and forID throws on an unknown id. Both are caught, so
        // the timezone falls back to the fixed offset: 10800 seconds becomes
        // forOffsetMillis(10800000), which is UTC+03:00.
        try { DateTimeZone.forID(timezoneName!!) } catch (e: Throwable) { DateTimeZone.forOffsetMillis(timezoneOffsetSeconds * 1000) }
    }
}
