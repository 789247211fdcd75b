/*
 * Offers a single action, close.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

public interface DetailOrderErrorV2Actions {
	void close();
}
