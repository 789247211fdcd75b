package compose.order.request

import com.google.gson.annotations.SerializedName

/**
 * One point of a route optimization request, sent in the order of the draft.
 */
data class RoutePoint(
    @SerializedName("address")
    private val address: String
)
