/*
 * Turns the form data and the optional calculation into the texts of the buyout summary. Amounts
 * come from the calculation's payment details and are formatted by the currency provider. The
 * typed details come from the form data. The error is built from the codes the calculation reports
 * for the back payment details parameter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * Amounts of the buyout summary, formatted; an amount that is missing or zero is empty text. The
 * back payment info is what the user typed; its error comes from the last calculation.
 */
data class ZenreRixBuyoutSummaryViewModel(
    val buyoutAmount: String,
    val takingAmount: String,
    val backpaymentAmount: String,
    val backPaymentInfo: String,
    val backPaymentInfoError: String?
) : ZenreRixBlockMarker {

    companion object {
        fun create(
            data: ZenreRixData,
            calculation: ZenreRixCalculation?,
            strings: StringProvider,
            currencyFormatProvider: CurrencyFormatProvider
        ): ZenreRixBuyoutSummaryViewModel {
            // With no calculation yet, every amount is empty and the error is null, while the
            // typed details are still shown.
            val paymentDetails = calculation?.paymentDetails
            // A null or zero amount gives "" and any other amount is formatted. For example, a
            // missing buyout and a zero taking both come out as "", which hides their rows.
            fun format(money: Money?): String =
                money?.takeUnless { it.isZero() }
                    ?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) }
                    .orEmpty()

            // The error is null if there is no calculation, no error for this parameter, or an
            // empty code list. Otherwise each code becomes a message, joined with ", ". With five
            // codes the result is the first three messages followed by "...".
            return ZenreRixBuyoutSummaryViewModel(
                buyoutAmount = format(paymentDetails?.buyout),
                takingAmount = format(paymentDetails?.taking),
                backpaymentAmount = format(paymentDetails?.backpayment),
                backPaymentInfo = data.backPaymentDetails.orEmpty(),
                // At most three error texts are joined.
                backPaymentInfoError = calculation?.findParameterError(OrderParameter.BACKPAYMENT_DETAILS)
                    ?.codes
                    ?.takeIf { it.isNotEmpty() }
                    ?.joinToString(limit = 3) { strings.getParameterErrorMessage(it) }
            )
        }
    }
}
