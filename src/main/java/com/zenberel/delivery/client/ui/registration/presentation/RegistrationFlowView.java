/*
 * Moxy view contract for the registration flow screen: closing it, showing the step text, and
 * toggling a progress indicator.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import moxy.MvpView;

public interface RegistrationFlowView extends MvpView {

    void closeView(boolean showStatusBar, String securityMessage);

    void setStepsText(String stepsText);

    void hideProgress();

    void showProgress();

}
