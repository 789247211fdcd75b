/*
 * Gson model of a balance top-up method: provider type and payment URL, plus redirect and callback
 * URLs that may be absent.
 */
package app.payment.topup

import com.google.gson.annotations.SerializedName

data class TopUpBalanceMethodDto(
    @SerializedName("type") val billProvider: String,
    @SerializedName("payment_url") val paymentUrl: String,
    @SerializedName("redirect_success_url") val successUrl: String?,
    @SerializedName("redirect_fail_url") val failureUrl: String?,
    @SerializedName("callback_url") val callbackUrl: String?
)
