/*
 * ApiResponse subclass that returns recipient points together with their related orders and
 * couriers. Gson maps each of these from its own JSON array.
 */
package responses

import app.order.CourierDto
import app.order.OrderDto
import app.order.RecipientPointDto
import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

data class RecipientPointsResponse(
    @SerializedName("points") var points: List<RecipientPointDto>,
    @SerializedName("orders") var orders: List<OrderDto>,
    @SerializedName("couriers") var couriers: List<CourierDto>
) : ApiResponse()
