/*
 * Holds one address suggestion as Gson reads it from JSON, keyed by the snake_case names in each
 * @SerializedName.
 */
package app.address

import com.google.gson.annotations.SerializedName

/**
 * Each field is nullable, so a key absent from the JSON leaves that property null.
 */
data class AddressSuggestionDto(
    @SerializedName("formatted_address")
    val formattedAddress: String?,
    @SerializedName("street_level_address")
    val streetLevelAddress: String?,
    // City level address
    @SerializedName("city_level_address")
    val cityLevelAddress: String?,
    @SerializedName("is_final_address")
    val isFinalAddress: Boolean?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("place_id")
    val placeId: String?,
)
