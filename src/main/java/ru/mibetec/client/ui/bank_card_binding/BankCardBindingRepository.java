package ru.mibetec.client.ui.bank_card_binding;

import app.navigation.AccountDeleteCall;

/**
 * Contract for starting a card binding and polling its state; both calls return an
 * AccountDeleteCall.
 */
public interface BankCardBindingRepository {

    interface BankCardBindingListener {

        /**
         * Event stream for the listener; onRetry and onCleared are its other signals.
         */
        io.reactivex.Observable events();

        void onRetry();

        void onCleared();
    }

    interface BankCardBindingCallbacks {

        void onSuccess();

        void onCancel();

        void onFailure();
    }

    AccountDeleteCall createBinding(String cardNumber, String expMonth, String expYear);

    AccountDeleteCall getCardBindingState();
}
