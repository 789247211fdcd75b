/*
 * Dagger factory that builds an AddressSelectionPresenter by delegating to
 * AddressSelectionPresenterFactory.createPresenter. The constructor or create stores the module
 * and eleven dependency providers. Each get() call pulls a current value from every provider in a
 * fixed order and hands them to proxyProvidePresenter, which calls the module and rejects a null
 * result. The factory itself caches nothing, so every get() runs createPresenter again.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import permissions.LocationPermissionProvider;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.address_book.AddressBookSource;
import ru.mibetec.model.address_suggestion.AddressSuggestionSource;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.geocoder.GeocoderProvider2;
import ru.mibetec.model.location.LocationProvider;
import ru.mibetec.model.region.RegionRepository;

import localization.StringProvider;

public final class AddressSelectionPresenterFactory2 implements Factory<AddressSelectionPresenter> {
  /**
   * The module that actually creates the presenter; it is held directly rather than through a
   * Provider, so the same module serves every get().
   */
  private final AddressSelectionPresenterFactory module;

  private final Provider<AddressSelectionFragment> fragmentProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  /**
   * Provider of the fragment the presenter is created for; it is resolved again on every get().
   */
  private final Provider<StringProvider> formatterProvider;

  private final Provider<AddressBookSource> addressBookProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<GeocoderProvider2> geocoderProvider;

  private final Provider<AddressSuggestionSource> addressSuggestionProvider;

  /**
   * Named dependencyProvider but supplies the LocationPermissionProvider; it fills
   * createPresenter's eighth argument.
   */
  private final Provider<LocationPermissionProvider> dependencyProvider;

  private final Provider<RegionRepository> regionProvider;

  private final Provider<AuthProviderContract> authProvider;

  private final Provider<ZenreRixInfoProvider> zenreRixInfoProvider;

  public AddressSelectionPresenterFactory2(AddressSelectionPresenterFactory module,
      Provider<AddressSelectionFragment> fragmentProvider, Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> formatterProvider, Provider<AddressBookSource> addressBookProvider,
      Provider<LocationProvider> locationProvider, Provider<GeocoderProvider2> geocoderProvider,
      Provider<AddressSuggestionSource> addressSuggestionProvider, Provider<LocationPermissionProvider> dependencyProvider,
      Provider<RegionRepository> regionProvider, Provider<AuthProviderContract> authProvider,
      Provider<ZenreRixInfoProvider> zenreRixInfoProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.appConfigProvider = appConfigProvider;
    this.formatterProvider = formatterProvider;
    this.addressBookProvider = addressBookProvider;
    this.locationProvider = locationProvider;
    this.geocoderProvider = geocoderProvider;
    this.addressSuggestionProvider = addressSuggestionProvider;
    this.dependencyProvider = dependencyProvider;
    this.regionProvider = regionProvider;
    this.authProvider = authProvider;
    this.zenreRixInfoProvider = zenreRixInfoProvider;
  }

  /**
   * Static entry point that needs no factory instance; it forwards already-resolved dependencies
   * to the module in createPresenter's parameter order.
   */
  public static AddressSelectionPresenter proxyProvidePresenter(
      AddressSelectionPresenterFactory instance, AddressSelectionFragment fragment,
      AppConfigRepository appConfigRepository, StringProvider formatter,
      AddressBookSource addressBookSource, LocationProvider locationProvider,
      GeocoderProvider2 geocoderProvider, AddressSuggestionSource addressSuggestionSource,
      LocationPermissionProvider dependencyProvider, RegionRepository regionRepository,
      AuthProviderContract authProvider, ZenreRixInfoProvider zenreRixInfoProvider) {
    // Dagger's checkNotNullFromProvides throws a NullPointerException if createPresenter returns
    // null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, appConfigRepository, formatter,
        addressBookSource, locationProvider, geocoderProvider, addressSuggestionSource,
        dependencyProvider, regionRepository, authProvider, zenreRixInfoProvider));
  }

  /**
   * Equivalent to the constructor; it only stores the providers and resolves none of them until
   * get() is called.
   */
  public static AddressSelectionPresenterFactory2 create(AddressSelectionPresenterFactory module,
      Provider<AddressSelectionFragment> fragmentProvider, Provider<AppConfigRepository> appConfigProvider,
      Provider<StringProvider> formatterProvider, Provider<AddressBookSource> addressBookProvider,
      Provider<LocationProvider> locationProvider, Provider<GeocoderProvider2> geocoderProvider,
      Provider<AddressSuggestionSource> addressSuggestionProvider, Provider<LocationPermissionProvider> dependencyProvider,
      Provider<RegionRepository> regionProvider, Provider<AuthProviderContract> authProvider,
      Provider<ZenreRixInfoProvider> zenreRixInfoProvider) {
    return new AddressSelectionPresenterFactory2(module, fragmentProvider, appConfigProvider, formatterProvider, addressBookProvider, locationProvider, geocoderProvider, addressSuggestionProvider, dependencyProvider, regionProvider, authProvider, zenreRixInfoProvider);
  }

  /**
   * Resolves all eleven providers on each call, so a provider that yields new objects gives each
   * presenter its own copies.
   */
  @Override
  public AddressSelectionPresenter get() {
    // The argument order must match the parameters of proxyProvidePresenter.
    return proxyProvidePresenter(module, fragmentProvider.get(), appConfigProvider.get(), formatterProvider.get(), addressBookProvider.get(), locationProvider.get(), geocoderProvider.get(), addressSuggestionProvider.get(), dependencyProvider.get(), regionProvider.get(), authProvider.get(), zenreRixInfoProvider.get());
  }
}
