/*
 * Supplies BankCardBindingFlowPresenter instances as a Dagger Factory. Each get() call resolves a
 * fragment, a BankCardBindingRepository, a BankCardRepository and a StringProvider. The static
 * provide method passes them to the module's createPresenter in that order and throws
 * NullPointerException on a null presenter. The static create method wires the factory from the
 * module and four providers.
 */
package ru.mibetec.client.ui.bank_card_binding;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.model.bank_card.BankCardRepository;

public final class BankCardBindingFlowPresenterFactory2 implements Factory<BankCardBindingFlowPresenter> {
    private final BankCardBindingFlowPresenterFactory module;

    private final Provider<BankCardBindingFlowFragment> fragmentProvider;

    /**
     * Supplies the BankCardBindingRepository that createPresenter receives as its processor
     * argument.
     */
    private final Provider<BankCardBindingRepository> sessionProvider;

    /**
     * Supplies the BankCardRepository that createPresenter receives as its router argument.
     */
    private final Provider<BankCardRepository> cardProvider;

    /**
     * Supplies the StringProvider that is passed last to createPresenter.
     */
    private final Provider<StringProvider> contractProvider;

    public BankCardBindingFlowPresenterFactory2(
            BankCardBindingFlowPresenterFactory module,
            Provider<BankCardBindingFlowFragment> fragmentProvider,
            Provider<BankCardBindingRepository> sessionProvider,
            Provider<BankCardRepository> cardProvider,
            Provider<StringProvider> contractProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sessionProvider = sessionProvider;
        this.cardProvider = cardProvider;
        this.contractProvider = contractProvider;
    }

    @Override
    public BankCardBindingFlowPresenter get() {
        // Four providers are resolved left to right on every call. Their order must match the
        // provide method's parameters, or the types would not line up.
        return provideBankCardBindingFlowPresenter(module, fragmentProvider.get(), sessionProvider.get(), cardProvider.get(), contractProvider.get());
    }

    public static BankCardBindingFlowPresenter provideBankCardBindingFlowPresenter(BankCardBindingFlowPresenterFactory instance, BankCardBindingFlowFragment fragment, BankCardBindingRepository processor, BankCardRepository router, StringProvider stringProvider) {
        // A null presenter from the module throws NullPointerException here and never reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, processor, router, stringProvider));
    }

    public static BankCardBindingFlowPresenterFactory2 create(
            BankCardBindingFlowPresenterFactory module,
            Provider<BankCardBindingFlowFragment> fragmentProvider,
            Provider<BankCardBindingRepository> sessionProvider,
            Provider<BankCardRepository> cardProvider,
            Provider<StringProvider> contractProvider) {
        return new BankCardBindingFlowPresenterFactory2(module, fragmentProvider, sessionProvider, cardProvider, contractProvider);
    }
}
