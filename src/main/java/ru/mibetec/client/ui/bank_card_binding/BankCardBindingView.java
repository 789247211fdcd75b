/*
 * A Moxy view contract that toggles a fullscreen progress indicator and shows an error message.
 */
package ru.mibetec.client.ui.bank_card_binding;

import moxy.MvpView;

public interface BankCardBindingView extends MvpView {
    void setFullscreenProgressVisible(boolean visible);

    void showError(String message);
}
