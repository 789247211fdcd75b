/*
 * Gson request body for registration, with phone, code, password and user name all required;
 * userName is sent as "user_name".
 */
package app.request

import com.google.gson.annotations.SerializedName

data class RegisterUserRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("user_name")
    val userName: String
)
