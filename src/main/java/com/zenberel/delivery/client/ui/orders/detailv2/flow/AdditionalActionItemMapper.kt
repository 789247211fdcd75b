package com.zenberel.delivery.client.ui.orders.detailv2.flow

import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.utils.ItemPickerDialog

/**
 * Builds the picker rows for the additional actions; every action maps to text only, with no
 * subtext.
 */
class AdditionalActionItemMapper(private val strings: StringProvider) : AdditionalActionMapper {
    override fun map(item: AdditionalAction): ItemPickerDialog.Item {
        return when (item) {
            AdditionalAction.REPEAT -> ItemPickerDialog.Item(
                text = strings.getString(StringResIds.repeatOrderAction),
                subtext = null,
                isImportant = false
            )
            // Cancel is marked important so the picker can set it apart from the other actions.
            AdditionalAction.CANCEL -> ItemPickerDialog.Item(
                text = strings.getString(StringResIds.cancelOrderAction),
                subtext = null,
                isImportant = true
            )
        }
    }
}
