package com.zenberel.delivery.client.profile_ui.account_delete;

import app.navigation.AccountDeleteCall;

/**
 * Builds the delete request from the user's comment.
 */
public interface DeleteAccountFlowFactory {
    AccountDeleteCall create(String comment);
}
