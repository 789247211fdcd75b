/*
 * Holds one payment line from an order; amount and pay_type may be absent.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class PaymentDetailsDto(
    @SerializedName("slug") val slug: String,
    @SerializedName("title") val title: String,
    @SerializedName("amount") val amount: String?,
    @SerializedName("pay_type") val type: String?
)
