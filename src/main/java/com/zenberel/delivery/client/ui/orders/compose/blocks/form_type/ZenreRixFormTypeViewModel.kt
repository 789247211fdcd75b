/*
 * Turns the tariff list in the order settings into the rows of the form-type selector, one
 * FormTypeViewItem per shown tariff. The secondary constructor runs createItems with the current
 * data, tariff availability, edit flag and order payment, so a model holds only the finished list.
 * Tariffs are filtered first. Each remaining tariff is then mapped to a row whose icon, texts,
 * price and selected and details flags come from its header and the current form type.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import currency.CurrencyFormatProvider
import sl.getIconRes
import app.resources.DrawableIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockMarker
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type.FormTypeViewItem
import localization.StringProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.tariff_details.local.SyveVia.Availability

/**
 * As a data class, two models with equal item lists compare equal.
 */
data class ZenreRixFormTypeViewModel(val items: List<FormTypeViewItem>) : ZenreRixBlockMarker {

    constructor(
        strings: StringProvider,
        settings: ZenreRixSettings,
        currencyFormatProvider: CurrencyFormatProvider,
        data: ZenreRixData,
        tariffsAvailable: Boolean,
        isEdit: Boolean,
        money: Money?
    ) : this(
        createItems(
            strings,
            settings,
            currencyFormatProvider,
            data,
            tariffsAvailable,
            isEdit,
            money
        )
    )

    companion object {

        private fun createItems(
            strings: StringProvider,
            settings: ZenreRixSettings,
            currencyFormatProvider: CurrencyFormatProvider,
            data: ZenreRixData,
            tariffsAvailable: Boolean,
            isEdit: Boolean,
            money: Money?
        ): List<FormTypeViewItem> {
            // Keeps the order of settings.syveVia; drops HIDE tariffs, plus STANDARD and ASAP when
            // settings disable those forms.
            val tariffs = settings.syveVia
                .filter { it.availability != Availability.HIDE }
                .filter { it.formType != OrderFormType.STANDARD || settings.isStandardFormEnabled }
                .filter { it.formType != OrderFormType.ASAP || settings.isAsapFormEnabled }
                .filter { !isEdit || data.formType == it.formType }
			return tariffs.map { details ->
                FormTypeViewItem(
                    formType = details.formType,
                    icon = when (val icon = details.header?.icon?.type) {
                        null -> getTypeResource(
                            details.formType
                        )
                        else -> icon.getIconRes(data.formType == details.formType)
                    },
                    title = details.header?.title ?: "",
                    price = (if (isEdit && money != null) currencyFormatProvider.currencyFormatUtils.formatMoney(money) else null) ?: details.header?.primaryAmountText ?: "",
                    priceNote = details.header?.secondaryAmountText ?: "",
                    primaryBadge = details.header?.primaryBadgeText,
                    secondaryBadge = details.header?.secondaryBadgeText,
                    description = if (!isEdit) details.header?.subtitle ?: "" else null,
                    isSelected = data.formType == details.formType,
                    // The tariff details open from a row only once tariffs are known and the row
                    // has its header.
                    isSyveViaEnabled = tariffsAvailable && details.header != null
                )
            }
        }

        // Any form type outside the four listed gets the standard drawable.
        private fun getTypeResource(type: OrderFormType): Int {
            return when (type) {
                OrderFormType.ASAP -> DrawableIds.lg_bypass
                OrderFormType.STANDARD -> DrawableIds.lg_standard
                OrderFormType.SAME_DAY -> DrawableIds.lg_sameday
                OrderFormType.HYPERLOCAL -> DrawableIds.lg_hyperlocal
                else -> DrawableIds.lg_standard
            }
        }
    }
}
