package responses

import app.order.OrderMessageDto
import ru.mibetec.base.model.network.ApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Order messages endpoint response
 */
data class OrderMessagesResponse(
    // Messages list
    @SerializedName("message_list") var messages: List<OrderMessageDto>
) : ApiResponse()
