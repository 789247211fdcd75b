package com.zenberel.delivery.client.ui.phone_number_validation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

/**
 * Display contract the phone number validation presenter drives.
 */
public interface PhoneNumberValidationView {

    void setCodeLength(int length);

    void setResendText(String phone, int delay);

    void setFabButtonState(FabButtonState fabButtonState);

    void setCode(String code);

    void setButtonEnabled(boolean enabled);

    void showError2(String error);

    void clearError();

    void showSuccess(String phone);

    void requestCardBinding();

    void navigateToVerification(String phone, boolean bindBanckCardEnabled);

    void showError(String error);

    void hideKeyboard();

    void showCodeError(String error);

}
