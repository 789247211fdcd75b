/*
 * Receives one address entry of the order composing info response, with Gson binding each property
 * to the snake_case key in its annotation. Every field is nullable and defaults to null, so keys
 * missing from the JSON stay null. The mapAddress extension then decides which fields are required
 * and which get a default.
 */
package app.order.composeinfo

import com.google.gson.annotations.SerializedName

class OrderAddress(
    @SerializedName("sequence") val sequence: Int? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("note") val note: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("contact_person") val contactPerson: String? = null,
    @SerializedName("building_number") val buildingNumber: String? = null,
    @SerializedName("entrance_number") val entranceNumber: String? = null,
    @SerializedName("floor_number") val floorNumber: String? = null,
    @SerializedName("apartment_number") val apartmentNumber: String? = null,
    @SerializedName("is_door_to_door") val isDoorToDoor: Boolean? = null,
    @SerializedName("invisible_mile_navigation_instructions")
    val invisibleMileNavigationInstructions: String? = null,
)
