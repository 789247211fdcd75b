package geocoderdto

import com.google.gson.annotations.SerializedName

/** One result of the geocoder API: the address text and its coordinates. */
data class GeocoderResult(
    @SerializedName("address") val address: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
)
