package reportapi

import com.google.gson.annotations.SerializedName

/** Body of POST create-report: the problem the user describes and how to reach them. */
data class CreateReportRequest(
    @SerializedName("topic_id") val topicId: Long,
    @SerializedName("description") val description: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("contact_email") val contactEmail: String?,
    @SerializedName("attach_logs") val attachLogs: Boolean
)
