/*
 * Builds a BankCardBindingPresenter for dependency injection. get() takes a
 * BankCardBindingWebFragment and a StringProvider from the two injected providers and passes them,
 * with the stored module object, to its createPresenter method. The static provideInstance does
 * the same work without a factory instance.
 */
package ru.mibetec.client.ui.bank_card_binding.binding;

import javax.inject.Provider;

import localization.StringProvider;

public final class BankCardBindingPresenterFactory2 implements dagger.internal.Factory {
    private final BankCardBindingPresenterFactory component;
    private final Provider fragmentProvider;
    private final Provider routerProvider;

    public BankCardBindingPresenterFactory2(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, Provider presenterProvider, Provider presenterProvider2) {
        this.component = bankCardBindingPresenterFactory;
        // The second provider is stored as routerProvider but supplies the StringProvider.
        // Swapping the constructor arguments makes the casts in get() fail with a
        // ClassCastException.
        this.fragmentProvider = presenterProvider;
        this.routerProvider = presenterProvider2;
    }

    public static BankCardBindingPresenterFactory2 create(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, Provider presenterProvider, Provider presenterProvider2) {
        return new BankCardBindingPresenterFactory2(bankCardBindingPresenterFactory, presenterProvider, presenterProvider2);
    }

    public static BankCardBindingPresenter provideInstance(BankCardBindingPresenterFactory bankCardBindingPresenterFactory, BankCardBindingWebFragment bankCardBindingWebFragment, StringProvider stringProvider) {
        // checkNotNullFromProvides throws a NullPointerException when createPresenter returns
        // null, so a null presenter never reaches the injection site.
        return (BankCardBindingPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(bankCardBindingPresenterFactory.createPresenter(bankCardBindingWebFragment, stringProvider));
    }

    @Override
    public BankCardBindingPresenter get() {
        return provideInstance(this.component, (BankCardBindingWebFragment) this.fragmentProvider.get(), (StringProvider) this.routerProvider.get());
    }
}
