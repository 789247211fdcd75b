/*
 * Gson request body for a login by email and password; both are non-null.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class LoginStoreRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
