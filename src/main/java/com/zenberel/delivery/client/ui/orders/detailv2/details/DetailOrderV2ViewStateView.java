/*
 * Contract for showing an order name and a message count.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import moxy.MvpView;

public interface DetailOrderV2ViewStateView extends MvpView {
	void setOrderName(String orderName);
	void setMessagesCount(int messagesCount);
}
