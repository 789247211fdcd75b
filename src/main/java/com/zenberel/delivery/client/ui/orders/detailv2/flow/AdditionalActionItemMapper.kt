package com.zenberel.delivery.client.ui.orders.detailv2.flow

import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.utils.ItemPickerDialog

/**
 * Builds the picker rows for the additional actions; every action maps to a title only, with no
 * icon.
 */
class AdditionalActionItemMapper(private val strings: StringProvider) : AdditionalActionMapper {
    override fun map(item: AdditionalAction): ItemPickerDialog.Item {
        return when (item) {
            AdditionalAction.REPEAT -> ItemPickerDialog.Item(
                title = strings.getString(StringResIds.repeatOrderAction),
                iconRes = null,
                highlighted = false
            )
            // Cancel is marked important so the picker can set it apart from the other actions.
            AdditionalAction.CANCEL -> ItemPickerDialog.Item(
                title = strings.getString(StringResIds.cancelOrderAction),
                iconRes = null,
                highlighted = true
            )
        }
    }
}
