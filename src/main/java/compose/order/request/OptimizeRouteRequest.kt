/*
 * Request body sending the order's route points under the JSON key "points".
 */
package compose.order.request

import com.google.gson.annotations.SerializedName
import ru.mibetec.model.compose_order.local.ZenreRixData

data class OptimizeRouteRequest(
    @SerializedName("points")
    private val points: List<RoutePoint>
) {
    /**
     * Builds one RoutePoint per order address, keeping their count and order. A null address
     * becomes an empty string.
     */
    constructor(orderData: ZenreRixData) : this(
        orderData.addresses.map { RoutePoint(address = it.address ?: "") })
}
