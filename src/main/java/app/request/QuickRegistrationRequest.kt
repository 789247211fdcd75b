package app.request

import com.google.gson.annotations.SerializedName

/** Body of POST quick-register-person: the phone number to check or register. */
data class QuickRegistrationRequest(
    @SerializedName("phone") val phone: String
)
