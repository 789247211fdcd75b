/*
 * Moxy view for the name step: title, description, input text and its error, one-off error
 * messages, keyboard hiding, FAB button state, and preloading the image shown after successful
 * registration.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState;

import moxy.MvpView;

public interface NameView extends MvpView {

    void showTitle(CharSequence title);

    void preloadSuccessfulRegistrationImage(String imageUrl);

    void showErrorMessage(String message);

    void showInputError(String message);

    void hideKeyboard();

    void clearInputError();

    void setUserInput(String userInput);

    void setFabButtonState(FabButtonState fabButtonState);

    void showDescription(CharSequence description);
}
