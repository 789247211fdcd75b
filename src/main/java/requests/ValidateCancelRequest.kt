package requests

import com.google.gson.annotations.SerializedName

/** Body of POST validate-cancel-order: asks what cancelling the order would cost. */
data class ValidateCancelRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("cancel_reason") val comment: String?
)
