/*
 * Gson request body that carries a phone number and a source string.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class VerificationCodeRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("source") val source: String
)
