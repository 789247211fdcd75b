/*
 * Turns the order data and the latest backend calculation into what the promo code block displays:
 * the typed text, a hint, whether the code is applied, a formatted discount, an error and a button
 * mode. create derives these in order, because the error and button mode depend on the applied
 * flag and on each other.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter
import ru.mibetec.model.order.local.PaymentDetails

data class ZenreRixPromoCodeViewModel(
    val promoCode: String,
    val promoCodeHint: String,
    val isPromoCodeApplied: Boolean,
    val discount: String,
    val promoCodeError: String?,
    val buttonState: PromoCodeButtonState
) : ZenreRixBlockMarker {

    companion object {
        fun create(
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            isCalculationInProgress: Boolean,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider
        ): ZenreRixPromoCodeViewModel {
            // Joins the backend error codes for the promo code as messages, at most three, so four
            // codes give "a, b, c, ..."; an empty list gives null.
            val errorFromBackendCalculation =
                    calculation?.findParameterError(OrderParameter.PROMO_CODE)
                            ?.codes
                            ?.takeIf { it.isNotEmpty() }
                            ?.joinToString(limit = 3) { strings.getParameterErrorMessage(it) }

            val appliedPromoCode = calculation?.order?.appliedPromocode
            val promoCode = data.unverifiedPromoCode ?: ""
            // The comparison ignores case, so "SALE" matches an applied "sale"; a missing
            // calculation leaves this false.
            val isPromoCodeApplied =
                    data.promoCode != null && data.promoCode.equals(appliedPromoCode, true)
            val discount = run {
                // The discount is the first payment detail with the promo code slug and exists
                // only when a code is set and a calculation exists; for example "100" becomes "-
                // 100", and otherwise the text is empty.
                val discountMoney = if (data.promoCode != null && calculation != null) {
                    calculation.order?.paymentDetails?.firstOrNull {
                        it.slug == PaymentDetails.Slug.PROMO_CODE_DISCOUNT_AMOUNT
                    }?.money
                } else null
                if (discountMoney != null) {
                    val amount = currencyFormatProvider.currencyFormatUtils.formatMoney(discountMoney)
                    "- $amount"
                } else ""
            }

            // While a calculation runs, the error is hidden; with a calculation, the backend error
            // is used, which can be null; with a code but no calculation, the "not applied" text
            // is shown.
            val promoCodeError: String? =
                when {
                    data.promoCode == null -> null
                    isCalculationInProgress -> null
                    calculation != null -> errorFromBackendCalculation
                    isPromoCodeApplied -> null
                    else -> strings.getString(StringResIds.promo_code_not_applied)
                }
            val applyButtonPromoCodeHint = strings.getString(StringResIds.promo_code_hint)
            return ZenreRixPromoCodeViewModel(
                promoCode = promoCode,
                promoCodeHint = applyButtonPromoCodeHint,
                isPromoCodeApplied = isPromoCodeApplied,
                discount = discount,
                promoCodeError = promoCodeError,
                buttonState = when {
                    // Checks run top down: loading wins, then an applied code offers removal; a
                    // "not applied" error with no calculation still offers APPLY for a retry,
                    // while a backend error ends in INACTIVE.
                    isCalculationInProgress -> PromoCodeButtonState.LOADING
                    isPromoCodeApplied -> PromoCodeButtonState.REMOVE
                    promoCodeError != null && calculation == null -> PromoCodeButtonState.APPLY
                    promoCodeError == null && promoCode.isNotEmpty() -> PromoCodeButtonState.APPLY
                    else -> PromoCodeButtonState.INACTIVE
                }
            )
        }
    }
}
