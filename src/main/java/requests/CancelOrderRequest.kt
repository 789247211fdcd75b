package requests

import com.google.gson.annotations.SerializedName

/** Body of POST cancel-order: the order and the code of the reason chosen. */
data class CancelOrderRequest(
    @SerializedName("order_id") val orderId: Long,
    @SerializedName("cancel_reason") val comment: String
)
