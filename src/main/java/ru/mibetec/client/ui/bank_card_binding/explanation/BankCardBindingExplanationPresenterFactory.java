/*
 * Dagger factory that builds BankCardBindingExplanationPresenter. get() takes a
 * BankCardBindingExplanationFragment and a StringProvider from its two providers and passes them,
 * with the stored module object, to its createPresenter method.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation;

import javax.inject.Provider;

import localization.StringProvider;

public final class BankCardBindingExplanationPresenterFactory implements dagger.internal.Factory {
    /**
     * Holds the module object whose createPresenter runs on every get(). With no import for this
     * name, it refers to a class in this same package.
     */
    private final BankCardBindingPresenterFactory component;
    private final Provider fragmentProvider;
    private final Provider routerProvider;

    public BankCardBindingExplanationPresenterFactory(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, Provider presenterProvider, Provider presenterProvider2) {
        this.component = bankCardBindingPresenterFactory;
        this.fragmentProvider = presenterProvider;
        this.routerProvider = presenterProvider2;
    }

    public static BankCardBindingExplanationPresenterFactory create(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, Provider presenterProvider, Provider presenterProvider2) {
        return new BankCardBindingExplanationPresenterFactory(bankCardBindingPresenterFactory, presenterProvider, presenterProvider2);
    }

    public static BankCardBindingExplanationPresenter provideInstance(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, BankCardBindingExplanationFragment bankCardBindingExplanationFragment, StringProvider stringProvider) {
        // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null,
        // so get() never yields null.
        return (BankCardBindingExplanationPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(bankCardBindingPresenterFactory.createPresenter(bankCardBindingExplanationFragment, stringProvider));
    }

    @Override
    public BankCardBindingExplanationPresenter get() {
        // routerProvider supplies the StringProvider here. Both providers are queried afresh on
        // every get() call.
        return provideInstance(this.component, (BankCardBindingExplanationFragment) this.fragmentProvider.get(), (StringProvider) this.routerProvider.get());
    }
}
