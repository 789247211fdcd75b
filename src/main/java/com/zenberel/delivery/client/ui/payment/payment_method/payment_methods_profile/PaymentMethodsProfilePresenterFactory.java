/*
 * Dagger factory for the payment-methods profile presenter: it keeps the module and six providers.
 * Each get() pulls the fragment, string provider, bank card repository, auth contract, interactor
 * and payment method provider, casts them and hands them to the module's providePresenter. The
 * interactor comes through a provider like any other value, so it is resolved on every call. The
 * static create and providePresenter serve generated component code, and nothing is cached, so
 * each get() calls the module again.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;

import localization.StringProvider;

import javax.inject.Provider;

public final class PaymentMethodsProfilePresenterFactory implements Factory {
    private final PaymentMethodsProfileModule module;

    /**
     * Raw provider for the fragment the presenter is built for; like the other fields, its type is
     * fixed only by the cast in get().
     */
    private final Provider fragmentProvider;

    private final Provider resourcesProvider;

    private final Provider bankCardProvider;

    private final Provider authProvider;

    private final Provider interactorProvider;

    private final Provider paymentMethodProvider;

    /**
     * Provider order is fragment, string resources, bank cards, auth, interactor, payment methods;
     * create keeps this order, and a mismatch shows up only as a ClassCastException in get().
     */
    public PaymentMethodsProfilePresenterFactory(PaymentMethodsProfileModule paymentMethodsProfileModule,
                                                 Provider provider,
                                                 Provider provider2,
                                                 Provider provider3,
                                                 Provider provider4,
                                                 Provider provider5,
                                                 Provider provider6) {
        module = paymentMethodsProfileModule;
        fragmentProvider = provider;
        resourcesProvider = provider2;
        bankCardProvider = provider3;
        authProvider = provider4;
        interactorProvider = provider5;
        paymentMethodProvider = provider6;
    }

    public static PaymentMethodsProfilePresenterFactory create(PaymentMethodsProfileModule paymentMethodsProfileModule,
                                                               Provider provider,
                                                               Provider provider2,
                                                               Provider provider3,
                                                               Provider provider4,
                                                               Provider provider5,
                                                               Provider provider6) {
        return new PaymentMethodsProfilePresenterFactory(paymentMethodsProfileModule, provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Takes the six values already resolved, so generated code can build a presenter without a
     * factory instance.
     */
    public static PaymentMethodsProfilePresenter providePresenter(PaymentMethodsProfileModule paymentMethodsProfileModule,
                                                                  PaymentMethodsProfileFragment paymentMethodsProfileFragment,
                                                                  StringProvider stringProvider,
                                                                  BankCardRepository bankCardRepository,
                                                                  AuthProviderContract authProviderContract,
                                                                  PaymentMethodsProfileInteractor paymentMethodsProfileInteractor,
                                                                  PaymentMethodProvider paymentMethodProvider) {
        // Preconditions.checkNotNullFromProvides wraps the module result; the module must not return null.
        return Preconditions.checkNotNullFromProvides(paymentMethodsProfileModule.providePresenter(paymentMethodsProfileFragment, stringProvider, bankCardRepository, authProviderContract, paymentMethodsProfileInteractor, paymentMethodProvider));
    }

    @Override
    public PaymentMethodsProfilePresenter get() {
        // The fragment is resolved on each call, so the presenter gets whichever fragment instance
        // its provider yields at that moment.
        return providePresenter(module, (PaymentMethodsProfileFragment) fragmentProvider.get(), (StringProvider) resourcesProvider.get(), (BankCardRepository) bankCardProvider.get(), (AuthProviderContract) authProvider.get(), (PaymentMethodsProfileInteractor) interactorProvider.get(), (PaymentMethodProvider) paymentMethodProvider.get());
    }
}
