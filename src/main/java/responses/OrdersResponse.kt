package responses

import app.order.CourierDto
import app.order.OrderDto
import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Orders endpoint response.
 */
data class OrdersResponse(
    @SerializedName("orders") var orders: List<OrderDto>,
    @SerializedName("couriers") var couriers: List<CourierDto>
) : ApiResponse()
