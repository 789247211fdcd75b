/*
 * Declares navigation targets as Cicerone Screen values, including a payment screen built from
 * three URLs, plus listener contracts for back and close navigation, payment results and
 * flow-state events such as errors, success and failure.
 */
package ru.mibetec.client.ui.top_up;

import com.github.terrakok.cicerone.Screen;

public interface TopUpBalanceFlowInteractor {
    Screen getCards();

    Screen getBalance();

    Screen createPayment(String paymentUrl, String successUrl, String failUrl);

    Screen getPaymentLink(String url);

    interface NavigationListener {
        void onBack();

        void onClose();
    }

    interface PaymentResultListener {
        void onPaymentFinished(String str, String str2, String str3);
    }

    interface TopUpStateListener {
        void onBack();

        void onError(String str);

        void onPaymentSucceeded();

        void onPaymentFailed();
    }
}
