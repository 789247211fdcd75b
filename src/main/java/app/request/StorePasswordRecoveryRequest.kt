package app.request

import com.google.gson.annotations.SerializedName

/** Body of POST send-organization-password-recovery-email. */
data class StorePasswordRecoveryRequest(
    @SerializedName("email") val email: String
)
