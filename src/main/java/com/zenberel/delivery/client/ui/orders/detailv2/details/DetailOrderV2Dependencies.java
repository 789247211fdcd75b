package com.zenberel.delivery.client.ui.orders.detailv2.details;

import navigation.AccountDeleteCall;

/**
 * Supplies the screen model that the fullscreen flow presenter is built with.
 */
public interface DetailOrderV2Dependencies {
	AccountDeleteCall getScreenModel();
}
