/*
 * Lists the commands the SMS code screen takes from its presenter; SmsCodePromptViewState
 * implements every one so that calls made while detached can be replayed.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import moxy.MvpView;

public interface SmsCodeView extends MvpView {
    void clearInputError();

    void setResendText(String txt);

    void clearCode();

    void showResendActive();

    void setSubtitle(String subtitle);

    void activateSubmit();

    void deactivateSubmit();

    void setTitle(String title);

    void showLoading();

    /**
     * SmsCodePromptViewState replays only the latest length.
     */
    void setTargetCodeLength(int len);

    void hideResendActive();

    void showErrorMessage(String message);

    void hideLoading();

    void showInputError(String errorMessage);
}
