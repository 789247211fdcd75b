/*
 * Holds the ready-to-show strings and flags for the insurance block. Its secondary constructor
 * derives them from the form settings, the data and the optional calculation. Amounts and limits
 * go through the currency formatter and messages through the string provider. One contactless rule
 * picks which maximum both the error and the conditions text quote.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import currency.CurrencyFormatProvider
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import localization.StringProvider
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixInsuranceViewModel(
    val insuranceAmount: String,
    val insuranceAmountError: String?,
    val insuranceHint: String,
    val insuranceConditionsText: String,
    val zeroInsuranceWarning: String?,
    val isBottomPaddingNeeded: Boolean
) : ZenreRixBlockMarker {

    /**
     * A missing insurance becomes an empty string. Errors appear only after the user has changed
     * the value, so an untouched field stays clean even when the calculation reports a problem.
     */
    constructor(
        settings: ZenreRixSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?,
        strings: StringProvider,
        isBottomPaddingNeeded: Boolean
    ) : this(
        // Insurance amount
        insuranceAmount = data.insurance?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) } ?: "",
        // Insurance error
        insuranceAmountError = if (data.isInsuranceChangedByUser) {
            // Keeps at most three messages, joined by the default ", " and followed by "..." when
            // there are more; four errors give "A, B, C, ...". A missing parameter error gives
            // null, while an empty error list gives an empty string that the fragment treats as no
            // error.
            calculation?.findParameterError(OrderParameter.INSURANCE)?.errors?.joinToString(limit = 3) {
                when (it) {
                    ParameterError.INSURANCE_REQUIRED -> strings.getParameterErrorMessage(it.label)
                    ParameterError.MAX_VALUE -> {
                        // The contactless limit applies as soon as any single address is
                        // contactless, for example one contactless stop out of three.
                        val maxValue = if (data.addresses.any { it.isContactlessDelivery }) {
                            settings.maxContactlessDeliveryInsurance
                        } else {
                            settings.maxInsurance
                        }
                        // The chosen limit is formatted as a whole amount and inserted under the
                        // max_value placeholder.
                        strings.formatNamed(
                            StringResIds.insuranceMaxValueError,
                            mapOf("max_value" to currencyFormatProvider.currencyFormatUtils.formatWhole(maxValue))
                        )
                    }
                    ParameterError.INSURANCE_MAX_VALUE_EXCEEDED -> strings.getParameterErrorMessage(it.label)
                    else -> strings.getParameterErrorMessage(it.label)
                }
            }
        } else {
            null
        },
        // Hint
        insuranceHint = strings.getString(StringResIds.insuranceHint),
        // Conditions text
        insuranceConditionsText = strings.formatNamed(
            StringResIds.insuranceConditions,
            mapOf(
                "max_insurance" to currencyFormatProvider.currencyFormatUtils.formatWhole(
                    if (data.addresses.any { it.isContactlessDelivery }) {
                        // Uses the same contactless rule as the MAX_VALUE error, so the quoted
                        // limit matches the one the error message names.
                        settings.maxContactlessDeliveryInsurance
                    } else {
                        settings.maxInsurance
                    }
                )
            )
        ),
        // Zero insurance warning
        zeroInsuranceWarning = if (settings.isInsuranceRequired &&
            settings.isZeroInsuranceWarningEnabled &&
            data.insurance?.isPositive() != true
        ) {
            // The warning shows only when insurance is required, the warning is enabled, and the
            // amount is missing or not positive.
            strings.findTranslation("zero_insurance_warning")
        } else {
            null
        },
        isBottomPaddingNeeded = isBottomPaddingNeeded
    )
}
