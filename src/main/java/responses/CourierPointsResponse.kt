/*
 * Gson fills points for the courier's earlier stops. Address and coordinates may be null, and two
 * flags mark points that were started and points that were visited.
 */
package responses

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET courier-previous-points: the points the courier serves before this order's. */
class CourierPointsResponse(
    @SerializedName("points") val points: List<CourierPointDto>
) : ApiResponse() {
    /**
     * Flags absent from the answer read as false.
     */
    class CourierPointDto(
        @SerializedName("address") val address: String?,
        @SerializedName("latitude") val latitude: Double?,
        @SerializedName("longitude") val longitude: Double?,
        @SerializedName("is_execution_started") val isStarted: Boolean,
        @SerializedName("is_visited") val isVisited: Boolean
    )
}
