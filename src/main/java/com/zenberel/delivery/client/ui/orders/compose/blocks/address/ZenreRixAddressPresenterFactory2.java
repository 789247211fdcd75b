/*
 * Builds a ZenreRixAddressPresenter for Dagger by handing eighteen resolved dependencies to
 * ZenreRixAddressPresenterFactory.createPresenter. The constructor and create only store the
 * providers, and nothing is resolved until get. On every invocation, get asks each provider once,
 * in field order, and then calls createPresenter, so two gets mean two createPresenter calls.
 * providePresenter offers the same call to callers that already hold the instances. Both paths
 * turn a null presenter into a NullPointerException.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import currency.CurrencyFormatProvider;

import javax.inject.Provider;

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import templates.ApiTemplateFormatter;

import localization.StringProvider;

import time.Clock;

import timezone.TimeZoneProvider;

import permissions.LocationPermissionProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.utils.StringTransformer;
import ru.mibetec.model.compose_order.local.ZenreRixForm;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.geocoder.GeocoderProvider2;
import ru.mibetec.model.location.LocationProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

/**
 * Implements Factory so the graph can call get whenever it needs a presenter. All nineteen fields
 * are final, so an instance holds no state that changes between calls.
 */
public final class ZenreRixAddressPresenterFactory2 implements Factory<ZenreRixAddressPresenter> {
  /**
   * Held directly rather than through a Provider, so the same module instance performs every
   * createPresenter call.
   */
  private final ZenreRixAddressPresenterFactory module;

  /**
   * Yields the fragment the presenter is created for; it is the first argument passed to
   * createPresenter.
   */
  private final Provider<ZenreRixAddressFragment> fragmentProvider;

  private final Provider<ZenreRixForm> formProvider;

  private final Provider<LocationPermissionProvider> clientProvider;

  private final Provider<LocationProvider> locationProvider;

  private final Provider<GeocoderProvider2> geocoderProvider;

  private final Provider<DeliveryIntervalApi> deliveryIntervalProvider;

  private final Provider<DateFormatter2> dateFormatterProvider;

  /**
   * Despite its name this provider yields the TimeZoneProvider.
   */
  private final Provider<TimeZoneProvider> phoneProvider;

  /**
   * Despite its name this provider yields the Clock.
   */
  private final Provider<Clock> schedulerProvider;

  /**
   * Despite its name this provider yields the StringProvider.
   */
  private final Provider<StringProvider> errorProvider;

  private final Provider<FirebaseConfigProviderContract> firebaseConfigProvider;

  private final Provider<CountryProvider2> countryProvider;

  /**
   * Yields the StringTransformer argument. AddressFragmentDependencyFactory in this package is a
   * Factory of that same type, built from the same module class.
   */
  private final Provider<StringTransformer> utilsProvider;

  /**
   * Despite its name this provider yields the ApiTemplateFormatter.
   */
  private final Provider<ApiTemplateFormatter> interactorProvider;

  /**
   * Despite its name this provider yields the CurrencyFormatProvider.
   */
  private final Provider<CurrencyFormatProvider> ordersProvider;

  private final Provider<RegionRepository> regionProvider;

  private final Provider<OrderRepository> orderProvider;

  private final Provider<ZenreRixInfoProvider> orderInfoProvider;

  /**
   * Parameter order must match the order of arguments to createPresenter in get;
   * clientProvider, for example, yields the LocationPermissionProvider.
   */
  public ZenreRixAddressPresenterFactory2(
      ZenreRixAddressPresenterFactory module,
      Provider<ZenreRixAddressFragment> fragmentProvider,
      Provider<ZenreRixForm> formProvider,
      Provider<LocationPermissionProvider> clientProvider,
      Provider<LocationProvider> locationProvider,
      Provider<GeocoderProvider2> geocoderProvider,
      Provider<DeliveryIntervalApi> deliveryIntervalProvider,
      Provider<DateFormatter2> dateFormatterProvider,
      Provider<TimeZoneProvider> phoneProvider,
      Provider<Clock> schedulerProvider,
      Provider<StringProvider> errorProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<CountryProvider2> countryProvider,
      Provider<StringTransformer> utilsProvider,
      Provider<ApiTemplateFormatter> interactorProvider,
      Provider<CurrencyFormatProvider> ordersProvider,
      Provider<RegionRepository> regionProvider,
      Provider<OrderRepository> orderProvider,
      Provider<ZenreRixInfoProvider> orderInfoProvider) {
    // Only references are stored here. No provider is called, so building this factory never
    // resolves a dependency.
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
    this.clientProvider = clientProvider;
    this.locationProvider = locationProvider;
    this.geocoderProvider = geocoderProvider;
    this.deliveryIntervalProvider = deliveryIntervalProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.phoneProvider = phoneProvider;
    this.schedulerProvider = schedulerProvider;
    this.errorProvider = errorProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.countryProvider = countryProvider;
    this.utilsProvider = utilsProvider;
    this.interactorProvider = interactorProvider;
    this.ordersProvider = ordersProvider;
    this.regionProvider = regionProvider;
    this.orderProvider = orderProvider;
    this.orderInfoProvider = orderInfoProvider;
  }

  @Override
  public ZenreRixAddressPresenter get() {
    // Java evaluates arguments left to right, so the providers run in exactly this order before
    // createPresenter starts. If one throws, the later ones are never asked: for example, an
    // exception from locationProvider means geocoderProvider and everything after it are skipped,
    // and no presenter is built. Whether repeated gets share instances depends on each provider's
    // own scope, because nothing is cached here.
    return Preconditions.checkNotNullFromProvides(
        module.createPresenter(
            fragmentProvider.get(),
            formProvider.get(),
            clientProvider.get(),
            locationProvider.get(),
            geocoderProvider.get(),
            deliveryIntervalProvider.get(),
            dateFormatterProvider.get(),
            phoneProvider.get(),
            schedulerProvider.get(),
            errorProvider.get(),
            firebaseConfigProvider.get(),
            countryProvider.get(),
            utilsProvider.get(),
            interactorProvider.get(),
            ordersProvider.get(),
            regionProvider.get(),
            orderProvider.get(),
            orderInfoProvider.get()));
  }

  /**
   * Static equivalent of the constructor. Its arguments follow the field order, which is also the
   * order in which get passes the resolved values to createPresenter.
   */
  public static ZenreRixAddressPresenterFactory2 create(ZenreRixAddressPresenterFactory module, Provider<ZenreRixAddressFragment> fragmentProvider, Provider<ZenreRixForm> formProvider, Provider<LocationPermissionProvider> clientProvider, Provider<LocationProvider> locationProvider, Provider<GeocoderProvider2> geocoderProvider, Provider<DeliveryIntervalApi> deliveryIntervalProvider, Provider<DateFormatter2> dateFormatterProvider, Provider<TimeZoneProvider> phoneProvider, Provider<Clock> schedulerProvider, Provider<StringProvider> errorProvider, Provider<FirebaseConfigProviderContract> firebaseConfigProvider, Provider<CountryProvider2> countryProvider, Provider<StringTransformer> utilsProvider, Provider<ApiTemplateFormatter> interactorProvider, Provider<CurrencyFormatProvider> ordersProvider, Provider<RegionRepository> regionProvider, Provider<OrderRepository> orderProvider, Provider<ZenreRixInfoProvider> orderInfoProvider) {
    return new ZenreRixAddressPresenterFactory2(module, fragmentProvider, formProvider, clientProvider, locationProvider, geocoderProvider, deliveryIntervalProvider, dateFormatterProvider, phoneProvider, schedulerProvider, errorProvider, firebaseConfigProvider, countryProvider, utilsProvider, interactorProvider, ordersProvider, regionProvider, orderProvider, orderInfoProvider);
  }

  /** Proxies {@link ZenreRixAddressPresenterFactory#createPresenter}. */
  public static ZenreRixAddressPresenter providePresenter(ZenreRixAddressPresenterFactory instance, ZenreRixAddressFragment fragment, ZenreRixForm form, LocationPermissionProvider client, LocationProvider location, GeocoderProvider2 geocoder, DeliveryIntervalApi deliveryIntervalProvider, DateFormatter2 dateFormatter, TimeZoneProvider phone, Clock schedulers, StringProvider errorFormatter, FirebaseConfigProviderContract firebaseConfig, CountryProvider2 countryProvider, StringTransformer utils, ApiTemplateFormatter interactor, CurrencyFormatProvider ordersSettingsProvider, RegionRepository regionProvider, OrderRepository ordersApi, ZenreRixInfoProvider orderInfoProvider) {
    // Same call as get but with dependencies already resolved.
    return Preconditions.checkNotNullFromProvides(
        instance.createPresenter(fragment, form, client, location, geocoder, deliveryIntervalProvider, dateFormatter, phone, schedulers, errorFormatter, firebaseConfig, countryProvider, utils, interactor, ordersSettingsProvider, regionProvider, ordersApi, orderInfoProvider));
  }
}
