/*
 * Receives progress updates as a single int value.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

public interface DetailOrderV2ProgressView {
	void setProgress(int progress);
}
