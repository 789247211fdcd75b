/*
 * Reports the outcome of the phone step: either the entered phone string or a cancellation.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

public interface PhoneRestoreCallback {
    void onPhoneEntered(String phone);
    void onCancel();
}
