package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import app.currency.CurrencyFormatProvider
import app.icons.getIconRes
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
 * The secondary constructor builds the item list from form settings and data; equality covers only
 * the items.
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
            // HIDE entries are dropped, and STANDARD and ASAP are dropped when settings disable
            // them; while editing, only the order's current type remains, so at most the matching
            // entries.
            val tariffs = settings.syveVia
                .filter { it.availability != Availability.HIDE }
                .filter { it.formType != OrderFormType.STANDARD || settings.isStandardFormEnabled() }
                .filter { it.formType != OrderFormType.ASAP || settings.isAsapFormEnabled() }
                .filter { !isEdit || data.formType == it.formType }
			return tariffs.map { details ->
                FormTypeViewItem(
                    formType = details.formType,
                    type = when (val icon = details.content?.icon?.type) {
                        // Without a server icon a local drawable is chosen by type; with one, the
                        // icon variant depends on whether this entry is the selected type.
                        null -> getTypeResource(
                            details.formType
                        )
                        else -> icon.getIconRes(data.formType == details.formType)
                    },
                    title = details.content?.title ?: "",
                    price = (if (isEdit && money != null) currencyFormatProvider.formatter.format(money) else null) ?: details.content?.price ?: "",
                    priceNote = details.content?.priceNote ?: "",
                    primaryBadge = details.content?.primaryBadge,
                    secondaryBadge = details.content?.secondaryBadge,
                    info = if (!isEdit) details.content?.description ?: "" else null,
                    isSelected = data.formType == details.formType,
                    showPrice = tariffsAvailable && details.content != null
                )
            }
        }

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
