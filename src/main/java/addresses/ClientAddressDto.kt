/*
 * Client address record read from JSON through Gson. Every field is nullable and defaults to null,
 * so a key missing from the payload leaves that property null.
 */
package addresses

import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude are separate nullable Doubles, so either one can be absent on its own.
 * Entrance, floor and apartment numbers are kept as strings.
 */
data class ClientAddressDto(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("note")
    var note: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("latitude")
    var latitude: Double? = null,
    @SerializedName("longitude")
    var longitude: Double? = null,
    @SerializedName("entrance_number")
    var entranceNumber: String? = null,
    @SerializedName("floor_number")
    var floorNumber: String? = null,
    @SerializedName("apartment_number")
    var apartmentNumber: String? = null,
    @SerializedName("invisible_mile_navigation_instructions")
    var invisibleMileNavigationInstructions: String? = null
)
