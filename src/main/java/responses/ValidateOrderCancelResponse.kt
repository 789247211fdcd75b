package responses

import app.order.ValidateCancelItemDto
import com.google.gson.annotations.SerializedName

/**
 * Order cancel validation response.
 */
data class ValidateOrderCancelResponse(
    @SerializedName("client_warnings") var warnings: List<ValidateCancelItemDto>? = null,
    @SerializedName("is_cancellation_allowed") var isCancellationAllowed: Boolean? = null
)
