package app.request

import com.google.gson.annotations.SerializedName

/** Body of POST delete-client-account: the confirmation code sent by SMS. */
data class DeleteAccountRequest(
    @SerializedName("code") val code: String
)
