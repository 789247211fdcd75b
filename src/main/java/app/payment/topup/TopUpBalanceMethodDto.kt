package app.payment.topup

import sa.c_2

/**
 * Only type and payment_url are non-null; the redirect and callback URLs may be absent.
 */
data class TopUpBalanceMethodDto(
    @c_2("type") val billProvider: String,
    @c_2("payment_url") val paymentUrl: String,
    @c_2("redirect_success_url") val successUrl: String?,
    @c_2("redirect_fail_url") val failureUrl: String?,
    @c_2("callback_url") val callbackUrl: String?
)
