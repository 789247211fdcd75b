package app.appconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * Serialized names come from the SerializedName annotations; only title may be absent.
 */
data class OrderPaymentProviderDto(
    @SerializedName("provider") val provider: String,
    @SerializedName("title") val title: String?
)
