/*
 * Holds version data from JSON; the release time stays a raw string, and both day counts are
 * nullable Ints.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

class VersionInfoDto(
    @SerializedName("version") val version: String?,
    @SerializedName("release_datetime") val releaseDatetime: String?,
    @SerializedName("delay_days") val delayDays: Int?,
    @SerializedName("display_interval_days") val displayIntervalDays: Int?
)
