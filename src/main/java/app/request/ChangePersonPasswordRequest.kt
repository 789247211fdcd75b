/*
 * Gson request body that pairs a phone number with a password.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ChangePersonPasswordRequest(
    @SerializedName("phone") val phone: String,
    @SerializedName("password") val password: String
)
