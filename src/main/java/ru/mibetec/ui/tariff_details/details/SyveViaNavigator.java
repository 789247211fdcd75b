/*
 * Single callback that is handed the selected OrderFormType.
 */
package ru.mibetec.ui.tariff_details.details;

import ru.mibetec.base.model.order.OrderFormType;

public interface SyveViaNavigator {
  void onOrderFormTypeSelected(OrderFormType orderFormType);
}
