/*
 * Supplies a PhonePromptPresenter for dependency injection. Each get() pulls one value from each
 * of four providers and passes them, together with the module, to the module's createPresenter.
 * The static create and newInstance methods let callers build the factory, or a presenter
 * directly, without going through get(). A null from createPresenter fails at once and never
 * reaches the caller.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import dagger.internal.Factory;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class PhonePromptPresenterFactory implements Factory {

    private final PhonePromptPresenterProvider module;

    private final Provider interactorProvider;

    private final Provider fragmentProvider;

    private final Provider contractProvider;

    private final Provider routerProvider;

    public PhonePromptPresenterFactory(PhonePromptPresenterProvider module, Provider interactorProvider, Provider fragmentProvider, Provider contractProvider, Provider routerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.fragmentProvider = fragmentProvider;
        this.contractProvider = contractProvider;
        this.routerProvider = routerProvider;
    }

    public static PhonePromptPresenterFactory create(PhonePromptPresenterProvider module, Provider interactorProvider, Provider fragmentProvider, Provider contractProvider, Provider routerProvider) {
        return new PhonePromptPresenterFactory(module, interactorProvider, fragmentProvider, contractProvider, routerProvider);
    }

    public static PhonePromptPresenter newInstance(PhonePromptPresenterProvider instance, StringProvider interactor, PhonePromptFragment fragment, AuthProviderContract contract, BasePhoneMask router) {
        // checkNotNullFromProvides throws a NullPointerException if createPresenter returns null,
        // so get() never yields null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment, contract, router));
    }

    @Override
    public PhonePromptPresenter get() {
        // The providers are raw, so each value is cast to the type its position needs. A provider
        // wired to the wrong type fails with ClassCastException here, on each get(), and not when
        // the factory is built.
        return newInstance(this.module, (StringProvider) this.interactorProvider.get(), (PhonePromptFragment) this.fragmentProvider.get(), (AuthProviderContract) this.contractProvider.get(), (BasePhoneMask) this.routerProvider.get());
    }
}
