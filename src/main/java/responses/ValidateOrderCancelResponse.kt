package responses

import app.order.ValidateCancelItemDto
import sa.c_2

/**
 * Order cancel validation response.
 */
data class ValidateOrderCancelResponse(
    @c_2("client_warnings") var warnings: List<ValidateCancelItemDto>? = null,
    @c_2("is_cancellation_allowed") var isCancellationAllowed: Boolean? = null
)
