package responses

import app.order.CourierDto
import app.order.OrderDto
import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * Orders endpoint response.
 */
data class OrdersResponse(
    @c_2("orders") var orders: List<OrderDto>,
    @c_2("couriers") var couriers: List<CourierDto>
) : ApiResponse()
