/*
 * Holds the strings the price step shows: the formatted price, an optional pre-discount price, a
 * surge notice, detail lines and a loading flag. One constructor builds an empty placeholder that
 * carries only the loading flag. The other formats payment details through the currency formatter
 * and localized strings. When the settings enable final prices and the price is not final yet, it
 * puts that price into an estimate template.
 */
package com.zenberel.delivery.client.ui.orders.compose

import androidx.annotation.ColorRes
import currency.CurrencyFormatProvider
import app.resources.StringIds
import app.resources.StringResIds
import localization.StringProvider
import ru.mibetec.model.compose_order.local.ZenreRixPaymentDetails
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.order.local.PaymentDetails

data class ZenreRixPriceViewModel(
    val isSurgePricing: Boolean,
    val surgeDescription: String?,
    val price: String,
    val priceBeforeDiscount: String?,
    val priceDetailsLines: List<PriceDetailsLine>,
    val isLoading: Boolean
) {
    /**
     * Placeholder with no price data; CalculationStartedAction shows it with true while a
     * calculation runs.
     */
    constructor(isLoading: Boolean) : this(
        isSurgePricing = false,
        surgeDescription = null,
        price = "",
        priceBeforeDiscount = null,
        priceDetailsLines = emptyList(),
        isLoading = isLoading
    )

    constructor(
        isSurgePricing: Boolean,
        settings: ZenreRixSettings,
        paymentDetails: ZenreRixPaymentDetails,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        isLoading: Boolean
    ) : this(
        isSurgePricing = isSurgePricing,
        surgeDescription = if (isSurgePricing) {
            strings.getString(StringResIds.surge_pricing_description)
        } else {
            null
        },
        price = if (settings.isFinalPriceEnabled && !paymentDetails.isFinalPrice) {
            // The price is put into a template while it is not final yet
            strings.formatNamed(
                StringResIds.price_estimate_template,
                mapOf("price" to currencyFormatProvider.currencyFormatUtils.formatMoney(paymentDetails.payment))
            )
        } else {
            currencyFormatProvider.currencyFormatUtils.formatMoney(paymentDetails.payment)
        },
        priceBeforeDiscount = paymentDetails.undiscountedPayment?.takeIf {
            // The old price is shown only when it differs in value from the current payment; an
            // equal amount gives null.
            paymentDetails.payment.compareTo(it) != 0
        }?.let {
            currencyFormatProvider.currencyFormatUtils.formatMoney(it)
        },
        priceDetailsLines = paymentDetails.details.map {
            PriceDetailsLine(
                it.title,
                currencyFormatProvider.currencyFormatUtils.formatMoney(it.money!!),
                when (it.type!!) {
                    PaymentDetails.Type.FEE -> StringIds.price_line_default
                    PaymentDetails.Type.DISCOUNT -> StringIds.price_line_discount
                    PaymentDetails.Type.UNKNOWN -> StringIds.price_line_default
                }
            )
        },
        isLoading = isLoading
    )

    /**
     * colorRes is a color resource id picked from the detail type; unlike the other fields it is
     * mutable.
     */
    data class PriceDetailsLine(
        val title: String,
        val amount: String,
        @ColorRes
        var colorRes: Int
    )
}
