package com.zenberel.delivery.client.login_ui.restore.person;

import com.github.terrakok.cicerone.Screen;

/**
 * Each step returns a Screen for the caller to run.
 */
public interface RestorePersonFlow {
    Screen smsCodeRequest(String phone);
    Screen passwordRequest(String phone);
    Screen phoneRequest();
}
