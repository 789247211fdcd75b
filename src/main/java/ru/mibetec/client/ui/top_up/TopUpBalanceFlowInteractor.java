package ru.mibetec.client.ui.top_up;

import app.navigation.AccountDeleteCall;

/**
 * Data calls and listener contracts for the balance top-up flow. Each data method returns an
 * AccountDeleteCall.
 */
public interface TopUpBalanceFlowInteractor {
    AccountDeleteCall getCards();

    AccountDeleteCall getBalance();

    /**
     * The three string arguments are passed through as given. Their meaning is defined by the
     * implementation.
     */
    AccountDeleteCall createPayment(String str, String str2, String str3);

    AccountDeleteCall getPaymentLink(String str);

    interface NavigationListener {
        void onBack();

        void onClose();
    }

    interface PaymentResultListener {
        /**
         * Receives the payment outcome as three strings.
         */
        void onPaymentFinished(String str, String str2, String str3);
    }

    interface TopUpStateListener {
        void onBack();

        void onError(String str);

        void onLoadingFinished();

        void onLoadingStarted();
    }
}
