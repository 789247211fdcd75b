/*
 * Lets a host hide the keyboard, open an order by id and supply the current Order.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import ru.mibetec.model.order.local.Order;

public interface DetailOrderV2Host {
	void hideKeyboard();
	void openOrderById(long id);
	Order getOrder();
}
