package notifications

import com.google.gson.annotations.SerializedName
import ru.mibetec.client.model.notification_center.remote.NotificationAttachmentDto

/** A notification as GET notifications lists it. */
data class NotificationDto(
    @SerializedName("notification_id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("category") val category: String,
    @SerializedName("body") val body: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("attachments") val attachments: List<NotificationAttachmentDto>,
)
