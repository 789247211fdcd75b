/*
 * Declares two completion callbacks that take no arguments and return nothing.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

public interface PasswordStep {

    void onSmsFlowComplete();
    void completeWithPassword();
}
