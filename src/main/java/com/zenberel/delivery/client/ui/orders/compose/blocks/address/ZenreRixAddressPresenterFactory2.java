package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import currency.CurrencyFormatProvider;

import javax.inject.Provider;

import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import settings.AddressSettingsProvider;

import localization.StringProvider;

import clock.Clock;

import timezone.TimeZoneProvider;

import statistics.StatisticsState;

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
 * Builds the address presenter by pulling each dependency from its provider and passing them to
 * the module in a fixed positional order.
 */
public final class ZenreRixAddressPresenterFactory2 implements Factory<ZenreRixAddressPresenter> {
  private final ZenreRixAddressPresenterFactory module;

  private final PresenterProvider fragmentProvider;

  /**
   * Every dependency arrives as an untyped PresenterProvider; the concrete type is fixed only by
   * the cast in get, so swapping two constructor arguments still compiles and fails at runtime
   * with a ClassCastException.
   */
  private final PresenterProvider formProvider;

  private final PresenterProvider clientProvider;

  private final PresenterProvider locationProvider;

  private final PresenterProvider geocoderProvider;

  private final PresenterProvider deliveryIntervalProvider;

  private final PresenterProvider dateFormatterProvider;

  /**
   * Despite its name this provider is cast to TimeZoneProvider in get.
   */
  private final PresenterProvider phoneProvider;

  /**
   * Despite its name this provider is cast to Clock in get.
   */
  private final PresenterProvider schedulerProvider;

  /**
   * Despite its name this provider is cast to StringProvider in get.
   */
  private final PresenterProvider errorProvider;

  private final PresenterProvider firebaseConfigProvider;

  private final PresenterProvider countryProvider;

  /**
   * Cast to StringTransformer in get; AddressFragmentDependencyFactory produces a value of that
   * type.
   */
  private final PresenterProvider utilsProvider;

  /**
   * Despite its name this provider is cast to AddressSettingsProvider in get.
   */
  private final PresenterProvider interactorProvider;

  /**
   * Despite its name this provider is cast to CurrencyFormatProvider in get.
   */
  private final PresenterProvider ordersProvider;

  private final PresenterProvider regionProvider;

  private final PresenterProvider orderProvider;

  private final PresenterProvider orderInfoProvider;

  /**
   * Parameter order must match the order of casts in get and of arguments to createPresenter;
   * clientProvider, for example, must yield a StatisticsState.
   */
  public ZenreRixAddressPresenterFactory2(
      ZenreRixAddressPresenterFactory module,
      PresenterProvider fragmentProvider,
      PresenterProvider formProvider,
      PresenterProvider clientProvider,
      PresenterProvider locationProvider,
      PresenterProvider geocoderProvider,
      PresenterProvider deliveryIntervalProvider,
      PresenterProvider dateFormatterProvider,
      PresenterProvider phoneProvider,
      PresenterProvider schedulerProvider,
      PresenterProvider errorProvider,
      PresenterProvider firebaseConfigProvider,
      PresenterProvider countryProvider,
      PresenterProvider utilsProvider,
      PresenterProvider interactorProvider,
      PresenterProvider ordersProvider,
      PresenterProvider regionProvider,
      PresenterProvider orderProvider,
      PresenterProvider orderInfoProvider) {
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
    // Each get call asks every provider again and builds a new presenter; the argument order here
    // mirrors the module method's signature exactly.
    return (ZenreRixAddressPresenter) Preconditions.checkNotNullFromProvides(
        module.createPresenter(
            (ZenreRixAddressFragment) fragmentProvider.get(),
            (ZenreRixForm) formProvider.get(),
            (StatisticsState) clientProvider.get(),
            (LocationProvider) locationProvider.get(),
            (GeocoderProvider2) geocoderProvider.get(),
            (DeliveryIntervalApi) deliveryIntervalProvider.get(),
            (DateFormatter2) dateFormatterProvider.get(),
            (TimeZoneProvider) phoneProvider.get(),
            (Clock) schedulerProvider.get(),
            (StringProvider) errorProvider.get(),
            (FirebaseConfigProviderContract) firebaseConfigProvider.get(),
            (CountryProvider2) countryProvider.get(),
            (StringTransformer) utilsProvider.get(),
            (AddressSettingsProvider) interactorProvider.get(),
            (CurrencyFormatProvider) ordersProvider.get(),
            (RegionRepository) regionProvider.get(),
            (OrderRepository) orderProvider.get(),
            (ZenreRixInfoProvider) orderInfoProvider.get()));
  }

  /**
   * Keeps the same nineteen-argument order as the constructor.
   */
  public static ZenreRixAddressPresenterFactory2 create(ZenreRixAddressPresenterFactory module, PresenterProvider fragmentProvider, PresenterProvider formProvider, PresenterProvider clientProvider, PresenterProvider locationProvider, PresenterProvider geocoderProvider, PresenterProvider deliveryIntervalProvider, PresenterProvider dateFormatterProvider, PresenterProvider phoneProvider, PresenterProvider schedulerProvider, PresenterProvider errorProvider, PresenterProvider firebaseConfigProvider, PresenterProvider countryProvider, PresenterProvider utilsProvider, PresenterProvider interactorProvider, PresenterProvider ordersProvider, PresenterProvider regionProvider, PresenterProvider orderProvider, PresenterProvider orderInfoProvider) {
    return new ZenreRixAddressPresenterFactory2(module, fragmentProvider, formProvider, clientProvider, locationProvider, geocoderProvider, deliveryIntervalProvider, dateFormatterProvider, phoneProvider, schedulerProvider, errorProvider, firebaseConfigProvider, countryProvider, utilsProvider, interactorProvider, ordersProvider, regionProvider, orderProvider, orderInfoProvider);
  }

  /** Proxies {@link ZenreRixAddressPresenterFactory#createPresenter}. */
  public static ZenreRixAddressPresenter providePresenter(ZenreRixAddressPresenterFactory instance, ZenreRixAddressFragment fragment, ZenreRixForm form, StatisticsState client, LocationProvider location, GeocoderProvider2 geocoder, DeliveryIntervalApi deliveryIntervalProvider, DateFormatter2 dateFormatter, TimeZoneProvider phone, Clock schedulers, StringProvider errorFormatter, FirebaseConfigProviderContract firebaseConfig, CountryProvider2 countryProvider, StringTransformer utils, AddressSettingsProvider interactor, CurrencyFormatProvider ordersSettingsProvider, RegionRepository regionProvider, OrderRepository ordersApi, ZenreRixInfoProvider orderInfoProvider) {
    // Same call as get but with dependencies already resolved, so no casts are needed.
    return (ZenreRixAddressPresenter) Preconditions.checkNotNullFromProvides(
        instance.createPresenter(fragment, form, client, location, geocoder, deliveryIntervalProvider, dateFormatter, phone, schedulers, errorFormatter, firebaseConfig, countryProvider, utils, interactor, ordersSettingsProvider, regionProvider, ordersApi, orderInfoProvider));
  }
}
