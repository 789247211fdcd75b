/*
 * Presenter contract for the phone number validation screen, typed by BasePresenter to
 * PhoneNumberValidationView, with calls for showing the number, loading and back presses.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import presentation.BasePresenter;

import ru.mibetec.client.ui.bank_card_binding.BankCardBindingAction;

public interface PhoneNumberValidationMvpView extends BasePresenter<PhoneNumberValidationView> {

    void showPhoneNumber(String phoneNumber);

    void showLoading();

    void onBackPressed();

    void setPresenter(BankCardBindingAction bankCardBindingAction);

}
