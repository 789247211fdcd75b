/*
 * Gson fills reasons. Each CancelReasonDto maps the server's code to id, which CancelOrderRequest
 * sends back as cancel_reason, and carries a title.
 */
package responses

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/** Answer of GET cancel-reasons: the reasons the user may give for cancelling the order. */
class CancelReasonsResponse(
    @SerializedName("reasons") val reasons: List<CancelReasonDto>
) : ApiResponse() {
    class CancelReasonDto(
        @SerializedName("code") val id: String,
        @SerializedName("title") val title: String
    )
}
