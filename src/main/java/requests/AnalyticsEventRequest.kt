package requests

import com.google.gson.annotations.SerializedName

/**
 * One event for the internal analytics backend; parameters is the event's parameters as a JSON
 * object string.
 */
data class AnalyticsEventRequest(
    @SerializedName("event_name") val eventName: String,
    @SerializedName("send_once") val sendOnce: Int,
    @SerializedName("parameters") val parameters: String,
    @SerializedName("server_timestamp") val serverTimestamp: String,
    @SerializedName("user_id") val user_id: Long?,
    @SerializedName("analytics_session_uuid") val analyticsSessionUuid: String
)
