/*
 * Declares the UI operations the login presenter can issue to its screen; LoginPersonViewState
 * implements it to record and replay these calls.
 */
package com.zenberel.delivery.client.login_ui.person;

import moxy.MvpView;

public interface LoginPersonView extends MvpView {

    void setPasswordVisible(boolean visible);

    void setPhone(String phone);

    void showError(String message);

    void setPasswordHint(String passwordHint);

    void hideLoading();

    void showSuccess(String message);

    void enableSubmit();

    void disableSubmit();

    void setForgotPasswordText(String text);

    void showLoading();

    void setPhoneHint(String phoneHint);
}
