package api

import com.google.gson.annotations.SerializedName
import compose.order.request.OptimizedRoutePoint
import ru.mibetec.base.model.network.ApiResponse

/**
 * Reply of the route optimization request: the order's points in the suggested visiting order,
 * each with its position in the request.
 */
class OptimizeRouteResponse(
    @SerializedName("points")
    val points: List<OptimizedRoutePoint>?
) : ApiResponse()
