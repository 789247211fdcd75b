package responses

import app.order.OrderMessageDto
import ru.mibetec.base.model.network.ApiResponse
import sa.c_2

/**
 * Order messages endpoint response
 */
data class OrderMessagesResponse(
    // Messages list
    @c_2("message_list") var messages: List<OrderMessageDto>
) : ApiResponse()
