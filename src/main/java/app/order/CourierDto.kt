/*
 * Holds a courier's profile as mapped from JSON by Gson: a numeric user id, name, plain and masked
 * phone, photo, vehicle plate split into number and region, current coordinates, and flags.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class CourierDto(
    @SerializedName("user_id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("masked_phone") val maskedPhone: String?,
    @SerializedName("photo_url") val photoUrl: String?,
    @SerializedName("is_deaf_mute") val isDeafMute: Boolean,
    @SerializedName("vehicle_number") val vehicleNumber: String?,
    @SerializedName("vehicle_region") val vehicleRegion: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("is_urgent") val isUrgent: Boolean? = null,
)
