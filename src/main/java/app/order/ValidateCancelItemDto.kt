package app.order

import com.google.gson.annotations.SerializedName

/**
 * One warning the server gives before an order is cancelled; price is the cancellation fee, if any.
 */
data class ValidateCancelItemDto(
    @SerializedName("type") val type: String,
    @SerializedName("text") val text: String?,
    @SerializedName("price") val price: String?
)
