/*
 * Writes the given DownloadDocumentsMapper straight into the fragment's downloadDocumentsMapper
 * field, so that field must stay visible within this package.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import com.zenberel.delivery.client.ui.orders.detailv2.flow.DownloadDocumentsMapper;

public abstract class DetailOrderV2FragmentInjector {
	public static void injectRouter(DetailOrderV2Fragment fragment, DownloadDocumentsMapper router) {
		fragment.downloadDocumentsMapper = router;
	}
}
