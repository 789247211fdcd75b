/*
 * Gson request body that submits a code together with its phone number.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class PhoneVerificationRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String
)
