/*
 * Gson request body for registration checks; all three fields are nullable but have no default.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class ValidateRegistrationParametersRequest(
    @SerializedName("phone") val phone: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("user_name") val userName: String?
)
