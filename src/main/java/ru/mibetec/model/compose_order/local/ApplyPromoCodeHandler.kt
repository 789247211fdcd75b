/*
 * Turns a calculation result into success or failure of applying a promo code, calling form
 * analytics along the way.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.Completable
import io.reactivex.CompletableSource
import ru.mibetec.model.compose_order.remote.OrderParameter

internal class ApplyPromoCodeHandler(
    private val promoCode: String?,
    private val form: ZenreRixForm
) : (ZenreRixCalculation) -> CompletableSource {

    override operator fun invoke(it: ZenreRixCalculation): CompletableSource {
        val parameterError = it.findParameterError(OrderParameter.PROMO_CODE)
        val promoCodeErrors = parameterError?.codes

        // Success means no error for the promo-code parameter, or one whose code list is empty.
        if (promoCodeErrors.isNullOrEmpty()) {
            // A null or blank promo code leads to hideLoading; a non-blank code leads to
            // hideBottomSheet instead.
            if (promoCode.isNullOrBlank()) {
                form.analytics.hideLoading()
            } else {
                form.analytics.hideBottomSheet()
            }
            return Completable.complete()
        } else {
            // Codes are joined with the default ", " separator, so codes A and B give "A, B".
            form.analytics.setComment(promoCodeErrors.joinToString())
            return Completable.error(ZenreRixForm.ApplyPromoCodeFailedException(promoCodeErrors))
        }
    }
}
