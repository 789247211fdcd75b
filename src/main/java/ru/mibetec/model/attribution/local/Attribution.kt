/*
 * Holds one install attribution record with its source, media source, optional campaign and
 * install time.
 */
package ru.mibetec.model.attribution.local

import org.joda.time.DateTime

data class Attribution(

    val attributionSource: AttributionSource,

    val mediaSource: String,

    val campaign: String?,

    val installTime: DateTime

) {

    fun isOrganic(): Boolean {
        return mediaSource == "organic"
    }

    companion object

}
