/*
 * Gson request body for white-label settings, built either directly or from WhiteLabelEditParams.
 */
package app.request

import ru.mibetec.client.model.auth.local.WhiteLabelEditParams
import com.google.gson.annotations.SerializedName

data class WhiteLabelEditRequest(
    @SerializedName("sender_name_for_recipients") val senderNameForRecipients: String? = null,
    @SerializedName("are_order_settings_confirmed") val areOrderSettingsConfirmed: Boolean = true
) {
    constructor(params: WhiteLabelEditParams): this(
        senderNameForRecipients = params.senderNameForRecipients,
        areOrderSettingsConfirmed = params.areOrderSettingsConfirmed
    )
}
