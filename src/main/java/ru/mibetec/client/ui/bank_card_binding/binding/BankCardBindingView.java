/*
 * Screen contract for the card-binding page: the presenter drives URL loading, the title and the
 * outcome messages.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import moxy.MvpView;

public interface BankCardBindingView extends MvpView {
    void loadUrl(String str);

    void setTitle(String str);

    void showFailureMessage(String str);

    void showSuccessMessage(String str);
}
