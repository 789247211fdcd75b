/*
 * Supplies an SmsCodePromptPresenter for dependency injection. Each get() reads one value from
 * each of five providers and passes them in order, together with the module, to the module's
 * createPresenter. Construction only stores the providers, and nothing is read from them until
 * get() runs. A null presenter is rejected before it leaves newInstance.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import dagger.internal.Factory;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class SmsCodePromptPresenterFactory2 implements Factory {

    private final SmsCodePromptPresenterFactory module;

    private final Provider interactorProvider;

    private final Provider fragmentProvider;

    private final Provider appConfigProvider;

    private final Provider contractProvider;

    private final Provider routerProvider;

    /**
     * The argument order must match the roles the providers play in get(). Swapping two providers
     * of different types still compiles but fails at the first get().
     */
    public SmsCodePromptPresenterFactory2(SmsCodePromptPresenterFactory module, Provider interactorProvider, Provider fragmentProvider, Provider appConfigProvider, Provider contractProvider, Provider routerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.fragmentProvider = fragmentProvider;
        this.appConfigProvider = appConfigProvider;
        this.contractProvider = contractProvider;
        this.routerProvider = routerProvider;
    }

    public static SmsCodePromptPresenterFactory2 create(SmsCodePromptPresenterFactory module, Provider interactorProvider, Provider fragmentProvider, Provider appConfigProvider, Provider contractProvider, Provider routerProvider) {
        return new SmsCodePromptPresenterFactory2(module, interactorProvider, fragmentProvider, appConfigProvider, contractProvider, routerProvider);
    }

    public static SmsCodePromptPresenter newInstance(SmsCodePromptPresenterFactory instance, StringProvider interactor, SmsCodePromptFragment fragment, AppConfigRepository appConfig, AuthProviderContract contract, BasePhoneMask router) {
        // checkNotNullFromProvides throws a NullPointerException when createPresenter returns
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, fragment, appConfig, contract, router));
    }

    @Override
    public SmsCodePromptPresenter get() {
        // Because the providers are raw, the casts decide the types. The third provider must give
        // an AppConfigRepository and the fifth a BasePhoneMask, or get() fails with
        // ClassCastException.
        return newInstance(this.module, (StringProvider) this.interactorProvider.get(), (SmsCodePromptFragment) this.fragmentProvider.get(), (AppConfigRepository) this.appConfigProvider.get(), (AuthProviderContract) this.contractProvider.get(), (BasePhoneMask) this.routerProvider.get());
    }
}
