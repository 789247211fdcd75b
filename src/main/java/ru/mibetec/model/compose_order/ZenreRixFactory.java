/*
 * Dagger factory for ZenreRixProvider2 that holds one provider per dependency and defers all
 * resolution to get(). get() resolves the twenty providers in declaration order and passes the
 * values to the static provideZenreRix. provideZenreRix forwards them unchanged and in the same
 * order to ZenreRixModule.createZenreRixProvider, and checkNotNullFromProvides throws if the
 * module returns null. The fields, the constructor, create, provideZenreRix and get() all repeat
 * one parameter order, so adding or removing a dependency means editing all five in step. One
 * input is a ZenreRixStateRepository, the type that ZenreRixLocalFactory produces.
 */
package ru.mibetec.model.compose_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;
import app.phone.BasePhoneMask;

import javax.inject.Provider;

import timezone.TimeZoneProvider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider;
import ru.mibetec.model.compose_order.local.ZenreRixStateRepository;
import ru.mibetec.model.geocoder.GeocoderProvider2;
import ru.mibetec.model.insurance_templates.InsuranceTemplatesSource;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.paymentmethod.PaymentMethodProvider;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.tariff_details.SyveViaRepository;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

/**
 * Dagger factory for ZenreRixProvider2. It takes twenty dependencies, and each get() call
 * builds a new instance through ZenreRixModule.createZenreRixProvider.
 */
public final class ZenreRixFactory implements Factory<ZenreRixProvider2> {
  /**
   * Owner of createZenreRixProvider; fixed at construction and shared by every get() call.
   */
  private final ZenreRixModule module;

  /**
   * First argument position; each following field keeps the position it has in
   * createZenreRixProvider, twenty in total.
   */
  private final Provider<ApiFactory> networkClientProvider;

  /**
   * Supplies the AttributionProvider value, the second argument; this is a different type from the
   * AttributionProvider2 in fifteenth position.
   */
  private final Provider<AttributionProvider> sessionProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<VehicleTypeRepository> vehicleTypeProvider;

  /**
   * Supplies the FirebaseConfigProviderContract value, the fifth argument.
   */
  private final Provider<FirebaseConfigProviderContract> firebaseConfigProvider;

  private final Provider<OrderRepository> orderProvider;

  /**
   * Supplies the ZenreRixDefaultDataProvider value, the seventh argument.
   */
  private final Provider<ZenreRixDefaultDataProvider> defaultDataProvider;

  private final Provider<AuthProviderContract> authContractProvider;

  /**
   * Supplies the SyveViaRepository value, the ninth argument.
   */
  private final Provider<SyveViaRepository> syveViaProvider;

  /**
   * Supplies the TimeZoneProvider value, the tenth argument.
   */
  private final Provider<TimeZoneProvider> pricingProvider;

  private final Provider<ExperimentsProvider> experimentsProvider;

  private final Provider<GeocoderProvider2> geocoderProvider;

  /**
   * Supplies the MibetecAnalytics value, the thirteenth argument.
   */
  private final Provider<MibetecAnalytics> analyticsProvider;

  /**
   * Supplies the ZenreRixStateRepository value, the fourteenth argument.
   */
  private final Provider<ZenreRixStateRepository> localOrderProvider;

  private final Provider<AttributionProvider2> attributionProvider;

  /**
   * Supplies the AttributionProvider2 value, the fifteenth argument; its type differs from the
   * second argument's, so the two cannot be exchanged without a compile error.
   */
  private final Provider<RegionRepository> regionProvider;

  /**
   * Supplies the InsuranceTemplatesSource value, the seventeenth argument.
   */
  private final Provider<InsuranceTemplatesSource> insuranceProvider;

  /**
   * Supplies the BasePhoneMask value, the eighteenth argument.
   */
  private final Provider<BasePhoneMask> composeProvider;

  /**
   * The field type is inject.Provider rather than javax.inject.Provider; only get() is
   * used on it.
   */
  private final Provider<ZenreRixDataSource> composeDataSourceProvider;

  /**
   * Last of the twenty arguments.
   */
  private final Provider<PaymentMethodProvider> paymentMethodProvider;

  /**
   * Only stores the module and the providers; no provider is called here, so building this factory
   * cannot trigger construction of any dependency.
   */
  public ZenreRixFactory(ZenreRixModule module,
      Provider<ApiFactory> networkClientProvider,
      Provider<AttributionProvider> sessionProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderRepository> orderProvider,
      Provider<ZenreRixDefaultDataProvider> defaultDataProvider,
      Provider<AuthProviderContract> authContractProvider,
      Provider<SyveViaRepository> syveViaProvider,
      Provider<TimeZoneProvider> pricingProvider,
      Provider<ExperimentsProvider> experimentsProvider,
      Provider<GeocoderProvider2> geocoderProvider,
      Provider<MibetecAnalytics> analyticsProvider,
      Provider<ZenreRixStateRepository> localOrderProvider,
      Provider<AttributionProvider2> attributionProvider,
      Provider<RegionRepository> regionProvider,
      Provider<InsuranceTemplatesSource> insuranceProvider,
      Provider<BasePhoneMask> composeProvider,
      Provider<ZenreRixDataSource> composeDataSourceProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.sessionProvider = sessionProvider;
    this.appConfigProvider = appConfigProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.orderProvider = orderProvider;
    this.defaultDataProvider = defaultDataProvider;
    this.authContractProvider = authContractProvider;
    this.syveViaProvider = syveViaProvider;
    this.pricingProvider = pricingProvider;
    this.experimentsProvider = experimentsProvider;
    this.geocoderProvider = geocoderProvider;
    this.analyticsProvider = analyticsProvider;
    this.localOrderProvider = localOrderProvider;
    this.attributionProvider = attributionProvider;
    this.regionProvider = regionProvider;
    this.insuranceProvider = insuranceProvider;
    this.composeProvider = composeProvider;
    this.composeDataSourceProvider = composeDataSourceProvider;
    this.paymentMethodProvider = paymentMethodProvider;
  }

  /**
   * The argument order must match createZenreRixProvider exactly. Several parameters share no
   * type, so a swap fails to compile, but the names do not describe the values. A null result from
   * the module is rejected by Preconditions.e.
   */
  public static ZenreRixProvider2 provideZenreRix(ZenreRixModule instance,
      ApiFactory networkClientProvider, AttributionProvider sessionProvider,
      AppConfigRepository appConfigProvider, VehicleTypeRepository vehicleTypeProvider,
      FirebaseConfigProviderContract firebaseConfigProvider, OrderRepository orderProvider,
      ZenreRixDefaultDataProvider defaultDataProvider, AuthProviderContract authContractProvider,
      SyveViaRepository syveViaProvider, TimeZoneProvider pricingProvider,
      ExperimentsProvider experimentsProvider, GeocoderProvider2 geocoderProvider,
      MibetecAnalytics analyticsProvider, ZenreRixStateRepository localOrderProvider,
      AttributionProvider2 attributionProvider, RegionRepository regionProvider,
      InsuranceTemplatesSource insuranceProvider, BasePhoneMask composeProvider,
      ZenreRixDataSource composeDataSourceProvider, PaymentMethodProvider paymentMethodProvider) {
    // Calls the module once per invocation with values that are already resolved; it holds no
    // state, so it can be used directly with instances that did not come from providers.
    return Preconditions.checkNotNullFromProvides(instance.createZenreRixProvider(networkClientProvider, sessionProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authContractProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localOrderProvider, attributionProvider, regionProvider, insuranceProvider, composeProvider, composeDataSourceProvider, paymentMethodProvider));
  }

  /**
   * Static counterpart of the constructor with the same parameter order; it performs no null
   * checks, so a null provider fails only when get() dereferences it.
   */
  public static ZenreRixFactory create(ZenreRixModule module,
      Provider<ApiFactory> networkClientProvider,
      Provider<AttributionProvider> sessionProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<VehicleTypeRepository> vehicleTypeProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderRepository> orderProvider,
      Provider<ZenreRixDefaultDataProvider> defaultDataProvider,
      Provider<AuthProviderContract> authContractProvider,
      Provider<SyveViaRepository> syveViaProvider,
      Provider<TimeZoneProvider> pricingProvider,
      Provider<ExperimentsProvider> experimentsProvider,
      Provider<GeocoderProvider2> geocoderProvider,
      Provider<MibetecAnalytics> analyticsProvider,
      Provider<ZenreRixStateRepository> localOrderProvider,
      Provider<AttributionProvider2> attributionProvider,
      Provider<RegionRepository> regionProvider,
      Provider<InsuranceTemplatesSource> insuranceProvider,
      Provider<BasePhoneMask> composeProvider,
      Provider<ZenreRixDataSource> composeDataSourceProvider,
      Provider<PaymentMethodProvider> paymentMethodProvider) {
    return new ZenreRixFactory(module, networkClientProvider, sessionProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authContractProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localOrderProvider, attributionProvider, regionProvider, insuranceProvider, composeProvider, composeDataSourceProvider, paymentMethodProvider);
  }

  @Override
  public ZenreRixProvider2 get() {
    // Every get() resolves all twenty providers, in field order, before the module runs. If one of
    // them throws, the later providers are not called and createZenreRixProvider is never reached.
    // Repeated get() calls repeat all twenty lookups, so whether dependencies are shared or
    // rebuilt depends on each provider's own scoping.
    return provideZenreRix(module, networkClientProvider.get(), sessionProvider.get(), appConfigProvider.get(), vehicleTypeProvider.get(), firebaseConfigProvider.get(), orderProvider.get(), defaultDataProvider.get(), authContractProvider.get(), syveViaProvider.get(), pricingProvider.get(), experimentsProvider.get(), geocoderProvider.get(), analyticsProvider.get(), localOrderProvider.get(), attributionProvider.get(), regionProvider.get(), insuranceProvider.get(), composeProvider.get(), composeDataSourceProvider.get(), paymentMethodProvider.get());
  }
}
