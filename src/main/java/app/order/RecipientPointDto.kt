package app.order

import com.google.gson.annotations.SerializedName

/**
 * A point the user receives a delivery at (GET recipient-points). Required times are always sent;
 * the visit time only once the courier has been there.
 */
data class RecipientPointDto(
    @SerializedName("point_id") val id: Long,
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("address") val addressString: String?,
    @SerializedName("required_start_datetime") val requiredTimeStart: String,
    @SerializedName("required_finish_datetime") val requiredTimeEnd: String,
    @SerializedName("is_execution_started") val isExecutionStarted: Boolean,
    @SerializedName("is_visited") val isVisited: Boolean,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("is_door_to_door") val isDoorToDoor: Boolean,
    @SerializedName("tracking_url") val trackingUrl: String?,
    @SerializedName("visited_datetime") val visitedDateTime: String?,
    @SerializedName("is_contactless_delivery") val isContactlessDelivery: Boolean,
)
