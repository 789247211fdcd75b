/*
 * Callback that receives a finished AddressSelection through its single method, onAddressSelected.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import ru.mibetec.model.compose_order.local.AddressSelection;

public interface AddressSelectionResultListener {
  void onAddressSelected(AddressSelection selectedAddress);
}
