package com.zenberel.delivery.client.ui.recipient_point_detail.detail;

import navigation.AccountDeleteCall;

/**
 * Exposes the router the full-screen detail flow navigates with.
 */
public interface FullscreenDetailRecipientPointFlowProvider {
    AccountDeleteCall getRouter();
}
