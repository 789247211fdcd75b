/*
 * Dagger Factory that builds a PhoneNumberValidationMvpView by pulling one value from each of
 * eight providers and handing them, with a PhoneNumberValidationPresenterFactory, to that object's
 * createPresenter. The constructor and the static create only store references, so no provider is
 * called before get. Each get resolves the providers afresh and routes them through the static
 * createPresenter, which wraps the call in Preconditions.checkNotNullFromProvides so a null result
 * throws instead of being returned. No state is kept besides the final references set at
 * construction.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.AuthSession;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardRepository;

public final class PhoneNumberValidationPresenterFactory2 implements Factory<PhoneNumberValidationMvpView> {

    /**
     * Object whose createPresenter does the actual construction; this class only gathers its
     * arguments in the matching order.
     */
    private final PhoneNumberValidationPresenterFactory factory;

    /**
     * Providers are raw, so get casts each result; a provider bound to the wrong type fails with
     * ClassCastException only when get runs, not at construction.
     */
    private final Provider stringProvider;

    private final Provider phoneMaskProvider;

    private final Provider authSessionProvider;

    private final Provider appConfigProvider;

    private final Provider bankCardProvider;

    private final Provider serviceProvider;

    private final Provider fragmentProvider;

    private final Provider authProviderProvider;

    public PhoneNumberValidationPresenterFactory2(
            PhoneNumberValidationPresenterFactory factory, Provider stringProvider,
            Provider phoneMaskProvider, Provider authSessionProvider,
            Provider appConfigProvider, Provider bankCardProvider,
            Provider serviceProvider, Provider fragmentProvider,
            Provider authProviderProvider) {
        this.factory = factory;
        this.stringProvider = stringProvider;
        this.phoneMaskProvider = phoneMaskProvider;
        this.authSessionProvider = authSessionProvider;
        this.appConfigProvider = appConfigProvider;
        this.bankCardProvider = bankCardProvider;
        this.serviceProvider = serviceProvider;
        this.fragmentProvider = fragmentProvider;
        this.authProviderProvider = authProviderProvider;
    }

    /**
     * Calls every provider once per invocation, in the order of the createPresenter parameters;
     * whether a value is a new or shared instance depends on its binding, not on this class.
     */
    @Override
    public PhoneNumberValidationMvpView get() {
        return createPresenter(
                factory,
                (StringProvider) stringProvider.get(),
                (BasePhoneMask) phoneMaskProvider.get(),
                (AuthSession) authSessionProvider.get(),
                (AppConfigRepository) appConfigProvider.get(),
                (BankCardRepository) bankCardProvider.get(),
                (PhoneNumberValidationService) serviceProvider.get(),
                (PhoneNumberValidationFragment) fragmentProvider.get(),
                (AuthProviderContract) authProviderProvider.get());
    }

    /**
     * Static equivalent of the constructor with the same parameter order; since all providers
     * share the raw type, two swapped arguments still compile and only fail at the casts in get.
     */
    public static PhoneNumberValidationPresenterFactory2 create(
            PhoneNumberValidationPresenterFactory factory, Provider stringProvider,
            Provider phoneMaskProvider, Provider authSessionProvider,
            Provider appConfigProvider, Provider bankCardProvider,
            Provider serviceProvider, Provider fragmentProvider,
            Provider authProviderProvider) {
        return new PhoneNumberValidationPresenterFactory2(
                factory,
                stringProvider,
                phoneMaskProvider,
                authSessionProvider,
                appConfigProvider,
                bankCardProvider,
                serviceProvider,
                fragmentProvider,
                authProviderProvider);
    }

    /**
     * Usable without a Factory instance when the values are already resolved; it forwards them
     * unchanged and in the same order to the instance method.
     */
    public static PhoneNumberValidationMvpView createPresenter(
            PhoneNumberValidationPresenterFactory instance, StringProvider stringProvider,
            BasePhoneMask phoneMask, AuthSession authSession, AppConfigRepository appConfigRepository,
            BankCardRepository bankCardRepository, PhoneNumberValidationService phoneNumberValidationService,
            PhoneNumberValidationFragment fragment, AuthProviderContract authProvider) {
        // A null from instance.createPresenter becomes an exception here, so get never returns
        // null.
        return Preconditions.checkNotNullFromProvides(
                instance.createPresenter(
                        stringProvider,
                        phoneMask,
                        authSession,
                        appConfigRepository,
                        bankCardRepository,
                        phoneNumberValidationService,
                        fragment,
                        authProvider));
    }
}
