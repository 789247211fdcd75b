package responses

import app.order.CourierDto
import app.order.OrderDto
import app.order.RecipientPointDto
import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * Unlike the other lists here, these are non-null without defaults, so a missing key is not
 * guarded against.
 */
data class RecipientPointsResponse(
    @c_2("points") var points: List<RecipientPointDto>,
    @c_2("orders") var orders: List<OrderDto>,
    @c_2("couriers") var couriers: List<CourierDto>
) : ApiResponse()
