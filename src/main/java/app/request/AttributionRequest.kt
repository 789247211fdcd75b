package app.request

import com.google.gson.annotations.SerializedName

/** Body of POST set-client-source: where the app install came from. */
data class AttributionRequest(
    @SerializedName("client_id") val clientId: String,
    @SerializedName("media_source") val mediaSource: String,
    @SerializedName("campaign") val campaign: String?
)
