/*
 * Gson request body for a login by phone and password; both are required.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LoginPersonRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("password")
    val password: String
)
