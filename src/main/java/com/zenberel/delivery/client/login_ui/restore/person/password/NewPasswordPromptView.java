/*
 * Declares the operations the new-password presenter issues to its screen;
 * NewPasswordPromptViewState records and replays them.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import moxy.MvpView;

public interface NewPasswordPromptView extends MvpView {

    void clearError();

    void setPasswordVisible(boolean visible);

    void showError(String message);

    void hideLoading();

    void setHelperText(String text);

    void showFieldValid();

    void showFieldInvalid();

    void setTitle(String title);

    void showLoading();
}
