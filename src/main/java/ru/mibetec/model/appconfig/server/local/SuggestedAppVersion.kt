/*
 * Holds a suggested app version read from a DTO, keeping its release date-time as an unparsed
 * string.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.VersionInfoDto

data class SuggestedAppVersion(
    val version: String,
    val releaseDateTime: String,
    val delayDays: Int,
    val displayIntervalDays: Int
) {
    /**
     * Any null DTO field throws.
     */
    constructor(dto: VersionInfoDto) : this(
        dto.version!!,
        dto.releaseDatetime!!,
        dto.delayDays!!,
        dto.displayIntervalDays!!
    )
}
