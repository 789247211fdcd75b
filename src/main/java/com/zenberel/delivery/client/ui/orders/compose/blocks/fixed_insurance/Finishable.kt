/*
 * Finishable holds the title and description shown by the fixed-insurance block, computed from
 * form settings and data. Its secondary constructor builds both strings with the private helpers
 * below. Hyperlocal forms get fixed localized texts. Every other form type gets a description
 * filled with the same-day tariff's per-address and maximum insurance amounts, formatted as money.
 * As a data class, two instances with equal texts compare equal.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings

data class Finishable(
    val title: String,
    val description: String
) : ZenreRixBlockMarker {

    /**
     * The presenter uses this secondary constructor, and both texts are computed once when the
     * object is created.
     */
    constructor(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ) : this(titleFor(data, strings), descriptionFor(settings, data, strings, currencyFormatProvider))

    /**
     * Prints the name ZenreRixFixedInsuranceViewModel rather than the class name, so log
     * output keeps that label.
     */
    override fun toString(): String {
        return "ZenreRixFixedInsuranceViewModel(title=$title, description=$description)"
    }
}

private fun titleFor(data: ZenreRixData, strings: StringProvider): String {
    // Only OrderFormType.HYPERLOCAL selects the hyperlocal title, and any other type falls back to
    // the general one.
    return if (data.formType == OrderFormType.HYPERLOCAL) {
        strings.getString(StringResIds.insurance_hyperlocal_title)
    } else {
        strings.getString(StringResIds.insurance_title)
    }
}

private fun descriptionFor(
    settings: ZenreRixSettings,
    data: ZenreRixData,
    strings: StringProvider,
    currencyFormatProvider: CurrencyFormatProvider
): String {
    return if (data.formType == OrderFormType.HYPERLOCAL) {
        strings.getString(StringResIds.insurance_hyperlocal_description)
    } else {
        // Missing or unformattable amounts are shown as empty text
        val insurance = settings.sameDayTariff.insurancePerAddressAmount?.let {
            currencyFormatProvider.currencyFormatUtils.formatMoney(it)
        }.orEmpty()
        val maxInsurance = settings.sameDayTariff.maxInsuranceAmount?.let {
            currencyFormatProvider.currencyFormatUtils.formatMoney(it)
        }.orEmpty()

        // The map keys must match the named placeholders in insurance_description; for example,
        // with no maximum amount set, max_insurance is filled with an empty string.
        strings.formatNamed(
            StringResIds.insurance_description,
            mapOf(
                "insurance" to insurance,
                "max_insurance" to maxInsurance
            )
        )
    }
}
