/*
 * Supplies TopUpPaymentPresenter instances for Dagger. Each get() reads an app config repository,
 * a web payment fragment and a string provider from the stored providers, casts them and passes
 * them through the static providePresenter to the module. Preconditions.checkNotNullFromProvides
 * turns a null from the module into a NullPointerException.
 */
package ru.mibetec.client.ui.top_up.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.model.appconfig.AppConfigRepository;

public final class TopUpPaymentPresenterFactory implements
    Factory<TopUpPaymentPresenter> {

  private final TopUpPaymentModule module;

  private final Provider appConfigProvider;
  private final Provider fragmentProvider;
  private final Provider routerProvider;

  public TopUpPaymentPresenterFactory(TopUpPaymentModule module,
      Provider appConfigProvider, Provider fragmentProvider,
      Provider routerProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
  }

  public static TopUpPaymentPresenterFactory create(
      TopUpPaymentModule module, Provider appConfigProvider,
      Provider fragmentProvider, Provider routerProvider) {
    return new TopUpPaymentPresenterFactory(module, appConfigProvider,
        fragmentProvider, routerProvider);
  }

  /**
   * This can be called without a factory instance. The argument order (appConfig, fragment,
   * stringProvider) must match the module method.
   */
  public static TopUpPaymentPresenter providePresenter(TopUpPaymentModule module,
      AppConfigRepository appConfig, TopUpWebPaymentFragment fragment,
      StringProvider stringProvider) {
    return Preconditions.checkNotNullFromProvides(
        module.providePresenter(appConfig, fragment, stringProvider));
  }

  @Override
  public TopUpPaymentPresenter get() {
    // routerProvider supplies the StringProvider argument. A provider that yields another type
    // fails here with a ClassCastException.
    return providePresenter(module,
        (AppConfigRepository) appConfigProvider.get(),
        (TopUpWebPaymentFragment) fragmentProvider.get(),
        (StringProvider) routerProvider.get());
  }
}
