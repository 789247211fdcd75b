/*
 * A Gson DTO for a receipt link; toReceipt copies the url into the local model of the same name.
 */
package app.order

import com.google.gson.annotations.SerializedName

/**
 * A receipt a self-employed courier issued for the order.
 */
data class SelfEmployedReceipt(
    @SerializedName("receipt_url") val url: String
) {
    fun toReceipt() = ru.mibetec.model.order.local.SelfEmployedReceipt(url)
}
