/*
 * Dagger factory that builds a LoginFlowPresenter from a LoginFlowFragment and a
 * FlowComponentProvider. get pulls both from its two providers, then passes them with the
 * LoginFlowPresenterFactory module to createPresenter. The static create and
 * provideLoginFlowPresenter let callers build the factory or run the provision directly without
 * holding providers.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginFlowPresenterFactory2 implements Factory<LoginFlowPresenter> {
    private final LoginFlowPresenterFactory module;

    private final Provider fragmentProvider;

    private final Provider parentComponentProvider;

    public LoginFlowPresenterFactory2(LoginFlowPresenterFactory module,
            Provider fragmentProvider,
            Provider parentComponentProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.parentComponentProvider = parentComponentProvider;
    }

    public static LoginFlowPresenterFactory2 create(LoginFlowPresenterFactory module,
            Provider fragmentProvider,
            Provider parentComponentProvider) {
        return new LoginFlowPresenterFactory2(module, fragmentProvider, parentComponentProvider);
    }

    public static LoginFlowPresenter provideLoginFlowPresenter(LoginFlowPresenterFactory instance,
            LoginFlowFragment fragment, FlowComponentProvider parentComponent) {
        // A null from createPresenter makes checkNotNullFromProvides throw NullPointerException
        // rather than pass null on.
        return (LoginFlowPresenter) Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, parentComponent));
    }

    @Override
    public LoginFlowPresenter get() {
        // The providers are raw, so these casts are the only type check; a provider yielding
        // another type fails here with ClassCastException.
        return provideLoginFlowPresenter(this.module, (LoginFlowFragment) this.fragmentProvider.get(), (FlowComponentProvider) this.parentComponentProvider.get());
    }
}
