package com.zenberel.delivery.client.ui.orders.create.address_selection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import dependencies.DependencyProvider;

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

/**
 * Builds the presenter by pulling each dependency from its provider on every get(), so each call
 * yields a new presenter.
 */
public final class AddressSelectionPresenterFactory2 implements Factory<AddressSelectionPresenter> {
  private final AddressSelectionPresenterFactory module;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider appConfigProvider;

  private final PresenterProvider formatterProvider;

  private final PresenterProvider addressBookProvider;

  private final PresenterProvider locationProvider;

  private final PresenterProvider geocoderProvider;

  private final PresenterProvider addressSuggestionProvider;

  private final PresenterProvider dependencyProvider;

  private final PresenterProvider regionProvider;

  private final PresenterProvider authProvider;

  private final PresenterProvider zenreRixInfoProvider;

  public AddressSelectionPresenterFactory2(AddressSelectionPresenterFactory module,
      PresenterProvider fragmentProvider, PresenterProvider appConfigProvider,
      PresenterProvider formatterProvider, PresenterProvider addressBookProvider,
      PresenterProvider locationProvider, PresenterProvider geocoderProvider,
      PresenterProvider addressSuggestionProvider, PresenterProvider dependencyProvider,
      PresenterProvider regionProvider, PresenterProvider authProvider,
      PresenterProvider zenreRixInfoProvider) {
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

  public static AddressSelectionPresenter proxyProvidePresenter(
      AddressSelectionPresenterFactory instance, AddressSelectionFragment fragment,
      AppConfigRepository appConfigRepository, StringProvider formatter,
      AddressBookSource addressBookSource, LocationProvider locationProvider,
      GeocoderProvider2 geocoderProvider, AddressSuggestionSource addressSuggestionSource,
      DependencyProvider dependencyProvider, RegionRepository regionRepository,
      AuthProviderContract authProvider, ZenreRixInfoProvider zenreRixInfoProvider) {
    // Preconditions rejects a null from createPresenter, so the module must never return null
    // here.
    return (AddressSelectionPresenter) Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, appConfigRepository, formatter,
        addressBookSource, locationProvider, geocoderProvider, addressSuggestionSource,
        dependencyProvider, regionRepository, authProvider, zenreRixInfoProvider));
  }

  public static AddressSelectionPresenterFactory2 create(AddressSelectionPresenterFactory module,
      PresenterProvider fragmentProvider, PresenterProvider appConfigProvider,
      PresenterProvider formatterProvider, PresenterProvider addressBookProvider,
      PresenterProvider locationProvider, PresenterProvider geocoderProvider,
      PresenterProvider addressSuggestionProvider, PresenterProvider dependencyProvider,
      PresenterProvider regionProvider, PresenterProvider authProvider,
      PresenterProvider zenreRixInfoProvider) {
    return new AddressSelectionPresenterFactory2(module, fragmentProvider, appConfigProvider, formatterProvider, addressBookProvider, locationProvider, geocoderProvider, addressSuggestionProvider, dependencyProvider, regionProvider, authProvider, zenreRixInfoProvider);
  }

  @Override
  public AddressSelectionPresenter get() {
    // The casts must match each provider's real type, or get() fails with a ClassCastException.
    // The argument order must also match the parameters of proxyProvidePresenter.
    return proxyProvidePresenter(module, (AddressSelectionFragment) fragmentProvider.get(), (AppConfigRepository) appConfigProvider.get(), (StringProvider) formatterProvider.get(), (AddressBookSource) addressBookProvider.get(), (LocationProvider) locationProvider.get(), (GeocoderProvider2) geocoderProvider.get(), (AddressSuggestionSource) addressSuggestionProvider.get(), (DependencyProvider) dependencyProvider.get(), (RegionRepository) regionProvider.get(), (AuthProviderContract) authProvider.get(), (ZenreRixInfoProvider) zenreRixInfoProvider.get());
  }
}
