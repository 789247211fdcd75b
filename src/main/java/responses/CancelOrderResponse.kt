/*
 * Cancellation result. isSuccessful stays false when is_successful is missing from the JSON.
 */
package responses

import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(
        @SerializedName("is_successful")
        var isSuccessful: Boolean = false
)
