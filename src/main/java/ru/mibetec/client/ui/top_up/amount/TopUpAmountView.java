/*
 * Declares a Moxy view contract for an amount-entry screen: title, subtitle and input text
 * setters, input-error and error-message display, floating button show, enable and disable,
 * keyboard hiding, and exit.
 */
package ru.mibetec.client.ui.top_up.amount;

import moxy.MvpView;

public interface TopUpAmountView extends MvpView {
    void setTitle(String title);

    void setSubtitle(String subject);

    void setUserInput(String userInput);

    void showFab();

    void enableFab();

    void disableFab();

    void hideKeyboard();

    void showInputError(String text);

    void clearInputError();

    void showErrorMessage(String text);

    void exit();
}
