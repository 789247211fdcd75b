/*
 * Displays an error message text and a retry button label.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import moxy.MvpView;

public interface DetailOrderErrorV2View extends MvpView {
	void setErrorMessage(String message);
	void setRetryButtonText(String text);
}
