/*
 * Declares the commands a presenter sends to the payment-methods profile view: title and mode
 * changes, edit field visibility, the item list and two navigation actions.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import java.util.List;

import ru.mibetec.base.ui.adapter.AdapterItem;

import moxy.MvpView;

public interface PaymentMethodsProfileView extends MvpView {
    void setEditMode(String content);

    void openBalanceTopUp();

    void showEditTextView();

    void setViewMode(String title);

    void displayAddBankCardScreen();

    void setItems(List<AdapterItem> list);

    void setTitle(String title);

    void hideEditTextView();
}
