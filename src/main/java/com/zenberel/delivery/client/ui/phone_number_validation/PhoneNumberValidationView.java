/*
 * Display contract for the phone number validation screen: code length and value, resend text with
 * its colour, FAB state, code and card binding errors, messages, keyboard hiding and the hand-off
 * once the phone is validated.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

public interface PhoneNumberValidationView {

    void setCodeLength(int length);

    void setResendCodeText(String text, int textColor);

    void setFabButtonState(FabButtonState fabButtonState);

    void setCode(String code);

    void showCardBindingError(boolean enabled);

    void showError(String error);

    void hideCodeError();

    void showMessage(String message);

    void openCardBinding();

    void onPhoneNumberValidated(String phone, boolean bindBanckCardEnabled);

    void setSubtitle(String subtitle);

    void hideKeyboard();

    void showCodeError(String error);

}
