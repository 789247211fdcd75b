/*
 * Checks an entered SMS code and reacts to failure, reset and success.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

public interface SmsCodeRequester {
    boolean shouldRetry(Throwable err);
    io.reactivex.Completable submitCode(String code);
    void resetState();
    void onCodeVerified();
}
