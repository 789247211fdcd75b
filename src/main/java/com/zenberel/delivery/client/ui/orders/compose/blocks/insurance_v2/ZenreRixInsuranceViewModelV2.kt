/*
 * Turns the order form's settings, data and optional calculation into the ready-to-show state of
 * the insurance block. The secondary constructor does all the work: it builds the error text, the
 * conditions text and the template list, and passes the hint and padding flag through. The
 * presenter therefore only has to call this constructor and hand the fields to the view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.utils.isZero
import ru.mibetec.client.model.shared.ParameterError
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.compose_order.remote.OrderParameter

data class ZenreRixInsuranceViewModelV2(
    val insuranceError: String?,
    val insuranceHint: String,
    val insuranceConditionsText: CharSequence,
    val insuranceTemplates: List<InsuranceTemplateViewItem>,
    val isBottomPaddingNeeded: Boolean,
) : ZenreRixBlockMarker {

    constructor(
        settings: ZenreRixSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ZenreRixData,
        strings: StringProvider,
        isBottomPaddingNeeded: Boolean,
        calculation: ZenreRixCalculation?
    ) : this(
        insuranceError = if (data.isInsuranceChangedByUser) {

            // Errors appear only once the user has changed insurance. The errors for the insurance
            // value and for the template code are then joined, and limit = 3 keeps at most three
            // messages, so four errors give the first three followed by ", ...".
            val insuranceErrors = calculation
                ?.findParameterError(OrderParameter.INSURANCE)
                ?.errors
                .orEmpty()

            val insuranceOrderErrors = calculation
                ?.findParameterError(OrderParameter.INSURANCE_TEMPLATE_CODE)
                ?.errors
                .orEmpty()

            listOf(insuranceErrors, insuranceOrderErrors)
                .flatten()
                .joinToString(limit = 3) { parameterError ->
                    when (parameterError) {
                        ParameterError.INSURANCE_REQUIRED,
                        ParameterError.INSURANCE_MAX_VALUE_EXCEEDED,
                        ParameterError.INVALID_INSURANCE_TEMPLATE_CODE ->
                            strings.getParameterErrorMessage(parameterError.label)

                        ParameterError.MAX_VALUE -> {
                            // The cap shown depends on the addresses: if any one is marked
                            // contactless, for example one of two, the contactless limit is used,
                            // otherwise the general one.
                            val maxInsurance = if (data.addresses.any { it.isContactlessDelivery }) {
                                settings.maxContactlessDeliveryInsurance
                            } else {
                                settings.maxInsurance
                            }

                            strings.formatNamed(
                                resourceId = StringResIds.insuranceMaxValueError,
                                namedArguments = mapOf(
                                    "max_value" to currencyFormatProvider.currencyFormatUtils.formatAmount(maxInsurance),
                                )
                            )
                        }
                        else -> strings.getParameterErrorMessage(parameterError.label)
                    }
                }
        } else {
            null
        },
        insuranceHint = strings.getString(StringResIds.insuranceHint),
        insuranceConditionsText = data.insuranceTemplateCode
            ?.let { selectedTemplateCode ->
                settings.availableInsuranceTemplates.find { it.templateCode == selectedTemplateCode }
            }
            ?.let {
                // A selected template with a non-zero amount gets its formatted amount in bold
                // over its full length, placed in the HTML string under max_insurance. A missing
                // code, a code not found among the available templates, or a zero amount all fall
                // back to the default text.
                if (it.amount.isZero) {
                    strings.getString(StringResIds.insuranceConditionsDefault)
                } else {
                    val insuranceValue = currencyFormatProvider.currencyFormatUtils.formatAmount(it.amount).let(::SpannableStringBuilder)
                    insuranceValue.setSpan(StyleSpan(Typeface.BOLD), 0, insuranceValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    strings.formatHtmlNamed(
                        resourceId = StringResIds.insuranceConditionsWithLimit,
                        namedArguments = mapOf(
                            "max_insurance" to insuranceValue,
                        )
                    )
                }
            } ?: strings.getString(StringResIds.insuranceConditionsDefault),
        insuranceTemplates = settings.availableInsuranceTemplates.map {
            // A template is marked selected when its code equals the form's; with no code in the
            // form, none is selected.
            InsuranceTemplateViewItem(
                title = it.title,
                templateCode = it.templateCode,
                selected = it.templateCode == data.insuranceTemplateCode
            )
        },
        isBottomPaddingNeeded = isBottomPaddingNeeded,
    )

    companion object

}
