/*
 * Converts an AdditionalAction into an item for an ItemPickerDialog.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import ru.mibetec.base.utils.ItemPickerDialog;

public interface AdditionalActionMapper {
  ItemPickerDialog.Item map(AdditionalAction action);
}
