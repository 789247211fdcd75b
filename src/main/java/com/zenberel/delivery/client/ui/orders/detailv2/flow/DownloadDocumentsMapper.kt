/*
 * One mapping, DetailOrderFlowItem to ItemPickerDialog.Item, with non-null input and output.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow

import ru.mibetec.base.utils.ItemPickerDialog

/**
 * Turns an order-documents menu entry into a row of the picker dialog.
 */
interface DownloadDocumentsMapper {
    fun map(item: DetailOrderFlowItem): ItemPickerDialog.Item
}
