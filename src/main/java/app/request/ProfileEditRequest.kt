/*
 * Gson request body for a profile edit, where every field is optional and null by default.
 */
package app.request

import ru.mibetec.client.model.auth.local.ProfileEditParams
import com.google.gson.annotations.SerializedName

data class ProfileEditRequest(
    @SerializedName("user_name") val name: String? = null,
    @SerializedName("user_surname") val surname: String? = null,
    @SerializedName("user_middlename") val middlename: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("sender_name_for_recipients") val senderNameForRecipients: String? = null
) {
    /**
     * senderNameForRecipients is not copied from the params, so it stays null.
     */
    constructor(params: ProfileEditParams): this(
        name = params.name,
        surname = params.surname,
        middlename = params.middlename,
        phone = params.phone,
        email = params.email
    )
}
