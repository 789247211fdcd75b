/*
 * Dagger factory for the country-selection presenter contract. It stores a module and five raw
 * providers. get() reads each provider once and casts the values to CountryProvider2,
 * SelectCountryFragment, StringProvider, PushTokenManager and CacheManager. It then passes them
 * through proxyProvidePresenter to the module's createPresenter, and a null presenter from the
 * module becomes a NullPointerException.
 */
package com.zenberel.delivery.client.ui.select_country;

import localization.StringProvider;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.push_token.PushTokenManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import cache.CacheManager;

public final class SelectCountryPresenterFactory implements Factory<SelectCountryPresenterContract> {
  private final PresenterFactory module;

  private final Provider countryProvider;

  private final Provider fragmentProvider;

  /**
   * Its value is cast to StringProvider in get() and passed third to createPresenter.
   */
  private final Provider schedulerProvider;

  private final Provider pushTokenProvider;

  /**
   * Its value is cast to CacheManager in get() and passed last to createPresenter.
   */
  private final Provider analyticsProvider;

  public SelectCountryPresenterFactory(
      PresenterFactory module,
      Provider countryProvider,
      Provider fragmentProvider,
      Provider schedulerProvider,
      Provider pushTokenProvider,
      Provider analyticsProvider) {
    this.module = module;

    this.countryProvider = countryProvider;

    this.fragmentProvider = fragmentProvider;

    this.schedulerProvider = schedulerProvider;

    this.pushTokenProvider = pushTokenProvider;

    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor; no provider is null-checked or called here.
   */
  public static SelectCountryPresenterFactory create(
      PresenterFactory module,
      Provider countryProvider,
      Provider fragmentProvider,
      Provider schedulerProvider,
      Provider pushTokenProvider,
      Provider analyticsProvider) {
    return new SelectCountryPresenterFactory(
        module,
        countryProvider,
        fragmentProvider,
        schedulerProvider,
        pushTokenProvider,
        analyticsProvider);
  }

  /**
   * Usable without providers when the five dependencies are already at hand; they reach
   * createPresenter in this order.
   */
  public static SelectCountryPresenterContract proxyProvidePresenter(
      PresenterFactory module,
      CountryProvider2 countryProvider,
      SelectCountryFragment fragment,
      StringProvider schedulerProvider,
      PushTokenManager pushTokenManager,
      CacheManager cacheManager) {
    // checkNotNullFromProvides is applied to the module result before the cast to SelectCountryPresenterContract.
    return (SelectCountryPresenterContract) Preconditions.checkNotNullFromProvides(module.createPresenter(
        countryProvider,
        fragment,
        schedulerProvider,
        pushTokenManager,
        cacheManager));
  }

  @Override
  public SelectCountryPresenterContract get() {
    // Queries all five providers again on every call; nothing is cached between calls.
    return proxyProvidePresenter(
        module,
        (CountryProvider2) countryProvider.get(),
        (SelectCountryFragment) fragmentProvider.get(),
        (StringProvider) schedulerProvider.get(),
        (PushTokenManager) pushTokenProvider.get(),
        (CacheManager) analyticsProvider.get());
  }
}
