package notifications

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET notifications: one page of a category, or the one notification asked for. */
class NotificationsResponse(
    @SerializedName("items") val items: List<NotificationDto>
) : ApiResponse()
