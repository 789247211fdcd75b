package com.zenberel.delivery.client.login_ui.restore.person;

import app.navigation.AccountDeleteCall;

/**
 * Each step returns an AccountDeleteCall for the caller to run.
 */
public interface RestorePersonFlow {
    AccountDeleteCall smsCodeRequest(String phone);
    AccountDeleteCall passwordRequest(String phone);
    AccountDeleteCall phoneRequest();
}
