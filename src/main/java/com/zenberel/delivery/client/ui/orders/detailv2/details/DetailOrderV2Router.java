/*
 * Extends BaseRouter with the detail screen's navigation targets, URL opening, file attachment and
 * access to the current Order.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import java.io.File;

import routing.BaseRouter;

import ru.mibetec.model.order.local.Order;

public interface DetailOrderV2Router extends BaseRouter {
	void openCallScreen();
	void openMap();
	void openChat();
	void openRateDialog();
	void openCancelDialog();
	Order getOrder();
	void openUrl(String url);
	void attachFile(File file);
}
