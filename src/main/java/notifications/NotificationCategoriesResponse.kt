package notifications

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET notification-categories: the keys of the categories, in display order. */
class NotificationCategoriesResponse(
    @SerializedName("categories") val categories: List<String>
) : ApiResponse()
