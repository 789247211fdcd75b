/*
 * Commands the order-cancel presenter sends to its screen: loading state, texts, title, the reason
 * list, and whether the OK button is shown or hidden.
 */
package ru.mibetec.client.ui.cancel_order;

import java.util.List;

import moxy.MvpView;

public interface OrderCancelView extends MvpView {
    void clearText();

    void hideLoading();

    void hideOkButton();

    void hideOkVisibility();

    void hideReasons();

    void setCancelText(String str);

    void setOkVisibility(String str);

    void setText(String str);

    void setTitle(String str);

    void showLoading();

    void showOkButton();

    void showReasons(List<String> list);
}
