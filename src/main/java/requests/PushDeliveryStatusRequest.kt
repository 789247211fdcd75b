package requests

import com.google.gson.annotations.SerializedName

/**
 * The delivery status ("delivered" or "read") of one push, by its update id.
 */
data class PushDeliveryStatusRequest(
    @SerializedName("update_id") val updateId: String,
    @SerializedName("status") val status: String
)
