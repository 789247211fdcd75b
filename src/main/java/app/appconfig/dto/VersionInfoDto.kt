package app.appconfig.dto

import sa.c_2

/**
 * Release datetime stays an unparsed string; day counts may be absent.
 */
internal class VersionInfoDto(
    @c_2("version") val version: String?,
    @c_2("release_datetime") val releaseDatetime: String?,
    @c_2("delay_days") val delayDays: Int?,
    @c_2("display_interval_days") val displayIntervalDays: Int?
)
