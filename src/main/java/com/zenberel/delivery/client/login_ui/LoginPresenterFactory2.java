/*
 * Dagger factory that builds a LoginPresenter by handing a Router and a StringProvider to
 * LoginPresenterFactory.createPresenter. interactorProvider supplies the Router and routerProvider
 * the StringProvider, matching the order provideLoginPresenter takes them.
 */
package com.zenberel.delivery.client.login_ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import localization.StringProvider;
import com.github.terrakok.cicerone.Router;

public final class LoginPresenterFactory2 implements Factory<LoginPresenter> {
    private final LoginPresenterFactory module;

    private final Provider interactorProvider;

    private final Provider routerProvider;

    public LoginPresenterFactory2(LoginPresenterFactory module, Provider interactorProvider,
            Provider routerProvider) {
        this.module = module;
        this.interactorProvider = interactorProvider;
        this.routerProvider = routerProvider;
    }

    public static LoginPresenterFactory2 create(LoginPresenterFactory module,
            Provider interactorProvider, Provider routerProvider) {
        return new LoginPresenterFactory2(module, interactorProvider, routerProvider);
    }

    public static LoginPresenter provideLoginPresenter(LoginPresenterFactory instance,
            Router interactor, StringProvider router) {
        // A null from createPresenter makes checkNotNullFromProvides throw NullPointerException.
        return (LoginPresenter) Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, router));
    }

    @Override
    public LoginPresenter get() {
        // The raw providers are cast in this order; swapping what they supply fails here with
        // ClassCastException.
        return provideLoginPresenter(this.module, (Router) this.interactorProvider.get(), (StringProvider) this.routerProvider.get());
    }
}
