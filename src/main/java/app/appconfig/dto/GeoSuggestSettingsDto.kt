/*
 * Gson-bound geo-suggestion settings; the mapper reads only the letter count and defaults it to 4.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

class GeoSuggestSettingsDto {
    @SerializedName("number_letters_to_start_geo_suggest")
    val numberLettersToStartGeoSuggest: Int? = null

    @SerializedName("delay_before_request_geo_suggest_ms")
    val delayBeforeRequestGeoSuggestMs: Long? = null
}
