/*
 * A contract that returns Cicerone navigation Screens, for a binding built from three URLs and for
 * the binding state. Nested interfaces cover the binding event stream, retry and clear, and the
 * success, cancel and failure outcomes.
 */
package ru.mibetec.client.ui.bank_card_binding;

import com.github.terrakok.cicerone.Screen;

import ru.mibetec.model.bank_card.local.BankCardBinding;

public interface BankCardBindingRepository {

    interface BankCardBindingListener {

        io.reactivex.Observable<BankCardBinding> events();

        void onRetry();

        void onCleared();
    }

    interface BankCardBindingCallbacks {

        void onSuccess();

        void onCancel();

        void onFailure();
    }

    Screen createBinding(String bindingUrl, String successUrl, String failUrl);

    Screen getCardBindingState();
}
