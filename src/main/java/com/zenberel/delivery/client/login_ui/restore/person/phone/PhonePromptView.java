/*
 * Lists the commands a phone-entry screen takes from its presenter; PhonePromptViewState
 * implements each of them so that calls made while no screen is attached can be replayed.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import moxy.MvpView;

public interface PhonePromptView extends MvpView {
    void showErrorMessage(String message);
    void hideLoading();
    void setSubtitle(String subtitle);
    void activateSubmit();
    void deactivateSubmit();
    void setTitle(String title);
    void showLoading();
}
