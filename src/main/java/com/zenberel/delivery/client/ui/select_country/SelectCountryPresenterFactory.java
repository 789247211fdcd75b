package com.zenberel.delivery.client.ui.select_country;

import localization.StringProvider;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.push_token.PushTokenManager;

import cf.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fi.AnalyticsManager;

/**
 * Resolves its five providers on every get(), so each call yields a presenter built from fresh
 * provider values.
 */
public final class SelectCountryPresenterFactory implements Factory<SelectCountryPresenter> {
  private final SelectCountryPresenterFactoryContract module;

  private final PresenterProvider countryProvider;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider schedulerProvider;

  private final PresenterProvider pushTokenProvider;

  private final PresenterProvider analyticsProvider;

  public SelectCountryPresenterFactory(
      SelectCountryPresenterFactoryContract module,
      PresenterProvider countryProvider,
      PresenterProvider fragmentProvider,
      PresenterProvider schedulerProvider,
      PresenterProvider pushTokenProvider,
      PresenterProvider analyticsProvider) {
    this.module = module;

    this.countryProvider = countryProvider;

    this.fragmentProvider = fragmentProvider;

    this.schedulerProvider = schedulerProvider;

    this.pushTokenProvider = pushTokenProvider;

    this.analyticsProvider = analyticsProvider;
  }

  public static SelectCountryPresenterFactory create(
      SelectCountryPresenterFactoryContract module,
      PresenterProvider countryProvider,
      PresenterProvider fragmentProvider,
      PresenterProvider schedulerProvider,
      PresenterProvider pushTokenProvider,
      PresenterProvider analyticsProvider) {
    // All providers share one type, so the compiler cannot catch a reordering of these arguments;
    // the order must match the constructor.
    return new SelectCountryPresenterFactory(
        module,
        countryProvider,
        fragmentProvider,
        schedulerProvider,
        pushTokenProvider,
        analyticsProvider);
  }

  /**
   * The parameter named schedulerProvider is typed StringProvider, and that is the type passed on
   * to the module.
   */
  public static SelectCountryPresenter proxyProvidePresenter(
      SelectCountryPresenterFactoryContract module,
      CountryProvider2 countryProvider,
      SelectCountryFragment fragment,
      StringProvider schedulerProvider,
      PushTokenManager pushTokenManager,
      AnalyticsManager analyticsManager) {
    // Preconditions.e is applied to the module result before the cast to SelectCountryPresenter.
    return (SelectCountryPresenter) Preconditions.e(module.createPresenter(
        countryProvider,
        fragment,
        schedulerProvider,
        pushTokenManager,
        analyticsManager));
  }

  @Override
  public SelectCountryPresenter get() {
    // The fragment itself comes from a provider, so this factory can only produce a presenter
    // where that provider can supply the current SelectCountryFragment.
    return proxyProvidePresenter(
        module,
        (CountryProvider2) countryProvider.get(),
        (SelectCountryFragment) fragmentProvider.get(),
        (StringProvider) schedulerProvider.get(),
        (PushTokenManager) pushTokenProvider.get(),
        (AnalyticsManager) analyticsProvider.get());
  }
}
