package com.zenberel.delivery.client.login_ui;

import app.navigation.AccountDeleteCall;

/**
 * Implemented by hosts that expose the component shared across the login flow.
 */
public interface FlowComponentProvider {
    AccountDeleteCall getFlowComponent();
}
