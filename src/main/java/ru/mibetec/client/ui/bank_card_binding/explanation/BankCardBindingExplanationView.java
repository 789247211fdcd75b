/*
 * Contract for the explanation screen: its text, the button text and its showing, and hiding the
 * keyboard.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import moxy.MvpView;

public interface BankCardBindingExplanationView extends MvpView {
    void hideKeyboard();

    void setButtonText(String str);

    void setText(String str);

    void showButton();
}
