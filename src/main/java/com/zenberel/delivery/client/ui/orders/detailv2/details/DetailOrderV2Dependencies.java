/*
 * Exposes one Cicerone Screen as a dependency for the fullscreen flow presenter's factory.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import com.github.terrakok.cicerone.Screen;

public interface DetailOrderV2Dependencies {
	Screen getScreenModel();
}
