/*
 * Exposes one Cicerone Screen through getRouter.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import com.github.terrakok.cicerone.Screen;

public interface FullscreenDetailRecipientPointFlowProvider {
    Screen getRouter();
}
