/*
 * Builds LoginPersonPresenter instances for Dagger by delegating to a module method. The module
 * object is held directly. The router, screen factory, strings, auth provider and phone mask come
 * through Providers, so each get() resolves all five anew, in that order, and hands them to
 * newInstance. newInstance calls createPresenter on the module and fails with a
 * NullPointerException if it returns null. The factory keeps no instance of its own, so each get()
 * yields whatever createPresenter builds for that call.
 */
package com.zenberel.delivery.client.login_ui.person;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.phone.BasePhoneMask;

import localization.StringProvider;

import com.github.terrakok.cicerone.Router;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class LoginPersonPresenter_Factory implements Factory<LoginPersonPresenter> {
  private final LoginPersonPresenterFactory presenterFactory;

  private final Provider<Router> routerProvider;

  private final Provider<ScreenFactoryContract> screenFactoryProvider;

  private final Provider<StringProvider> stringsProvider;

  private final Provider<AuthProviderContract> authProviderProvider;

  private final Provider<BasePhoneMask> phoneMaskProvider;

  public LoginPersonPresenter_Factory(LoginPersonPresenterFactory presenterFactory,
      Provider<Router> routerProvider, Provider<ScreenFactoryContract> screenFactoryProvider,
      Provider<StringProvider> stringsProvider, Provider<AuthProviderContract> authProviderProvider,
      Provider<BasePhoneMask> phoneMaskProvider) {
    this.presenterFactory = presenterFactory;
    this.routerProvider = routerProvider;
    this.screenFactoryProvider = screenFactoryProvider;
    this.stringsProvider = stringsProvider;
    this.authProviderProvider = authProviderProvider;
    this.phoneMaskProvider = phoneMaskProvider;
  }

  @Override
  public LoginPersonPresenter get() {
    // Two get() calls run createPresenter twice, each time with values freshly taken from the
    // providers.
    return newInstance(presenterFactory, routerProvider.get(), screenFactoryProvider.get(), stringsProvider.get(), authProviderProvider.get(), phoneMaskProvider.get());
  }

  /**
   * Static entry equal to the constructor; it stores the providers without calling them, so no
   * dependency is resolved until get().
   */
  public static LoginPersonPresenter_Factory create(LoginPersonPresenterFactory presenterFactory,
      Provider<Router> routerProvider, Provider<ScreenFactoryContract> screenFactoryProvider,
      Provider<StringProvider> stringsProvider, Provider<AuthProviderContract> authProviderProvider,
      Provider<BasePhoneMask> phoneMaskProvider) {
    return new LoginPersonPresenter_Factory(presenterFactory, routerProvider, screenFactoryProvider, stringsProvider, authProviderProvider, phoneMaskProvider);
  }

  public static LoginPersonPresenter newInstance(LoginPersonPresenterFactory presenterFactory,
      Router router, ScreenFactoryContract screenFactory, StringProvider strings,
      AuthProviderContract authProvider, BasePhoneMask phoneMask) {
    // Null check on the presenter built by the module
    return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(router, screenFactory, strings, authProvider, phoneMask));
  }
}
