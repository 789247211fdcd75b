package ru.mibetec.model.compose_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;
import app.phone.BasePhoneMask;

import inject.PresenterProvider;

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
  private final ZenreRixModule module;

  private final PresenterProvider<ApiFactory> networkClientProvider;

  private final PresenterProvider<AttributionProvider> sessionProvider;

  private final PresenterProvider<AppConfigRepository> appConfigProvider;

  private final PresenterProvider<VehicleTypeRepository> vehicleTypeProvider;

  private final PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider;

  private final PresenterProvider<OrderRepository> orderProvider;

  private final PresenterProvider<ZenreRixDefaultDataProvider> defaultDataProvider;

  private final PresenterProvider<AuthProviderContract> authContractProvider;

  private final PresenterProvider<SyveViaRepository> syveViaProvider;

  /**
   * The field is named pricingProvider, but it supplies the TimeZoneProvider.
   */
  private final PresenterProvider<TimeZoneProvider> pricingProvider;

  private final PresenterProvider<ExperimentsProvider> experimentsProvider;

  private final PresenterProvider<GeocoderProvider2> geocoderProvider;

  private final PresenterProvider<MibetecAnalytics> analyticsProvider;

  private final PresenterProvider<ZenreRixStateRepository> localOrderProvider;

  private final PresenterProvider<AttributionProvider2> attributionProvider;

  private final PresenterProvider<RegionRepository> regionProvider;

  private final PresenterProvider<InsuranceTemplatesSource> insuranceProvider;

  /**
   * The field is named composeProvider, but it supplies the BasePhoneMask.
   */
  private final PresenterProvider<BasePhoneMask> composeProvider;

  /**
   * The field type is inject.PresenterProvider rather than javax.inject.Provider; only get() is
   * used on it.
   */
  private final PresenterProvider<ZenreRixDataSource> composeDataSourceProvider;

  private final PresenterProvider<PaymentMethodProvider> paymentMethodProvider;

  public ZenreRixFactory(ZenreRixModule module,
      PresenterProvider<ApiFactory> networkClientProvider,
      PresenterProvider<AttributionProvider> sessionProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<VehicleTypeRepository> vehicleTypeProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider,
      PresenterProvider<OrderRepository> orderProvider,
      PresenterProvider<ZenreRixDefaultDataProvider> defaultDataProvider,
      PresenterProvider<AuthProviderContract> authContractProvider,
      PresenterProvider<SyveViaRepository> syveViaProvider,
      PresenterProvider<TimeZoneProvider> pricingProvider,
      PresenterProvider<ExperimentsProvider> experimentsProvider,
      PresenterProvider<GeocoderProvider2> geocoderProvider,
      PresenterProvider<MibetecAnalytics> analyticsProvider,
      PresenterProvider<ZenreRixStateRepository> localOrderProvider,
      PresenterProvider<AttributionProvider2> attributionProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<InsuranceTemplatesSource> insuranceProvider,
      PresenterProvider<BasePhoneMask> composeProvider,
      PresenterProvider<ZenreRixDataSource> composeDataSourceProvider,
      PresenterProvider<PaymentMethodProvider> paymentMethodProvider) {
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
    return Preconditions.checkNotNullFromProvides(instance.createZenreRixProvider(networkClientProvider, sessionProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authContractProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localOrderProvider, attributionProvider, regionProvider, insuranceProvider, composeProvider, composeDataSourceProvider, paymentMethodProvider));
  }

  /**
   * Factory method used by the component. The parameter order is the contract with the generated
   * code, so reordering it here breaks every caller.
   */
  public static ZenreRixFactory create(ZenreRixModule module,
      PresenterProvider<ApiFactory> networkClientProvider,
      PresenterProvider<AttributionProvider> sessionProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<VehicleTypeRepository> vehicleTypeProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider,
      PresenterProvider<OrderRepository> orderProvider,
      PresenterProvider<ZenreRixDefaultDataProvider> defaultDataProvider,
      PresenterProvider<AuthProviderContract> authContractProvider,
      PresenterProvider<SyveViaRepository> syveViaProvider,
      PresenterProvider<TimeZoneProvider> pricingProvider,
      PresenterProvider<ExperimentsProvider> experimentsProvider,
      PresenterProvider<GeocoderProvider2> geocoderProvider,
      PresenterProvider<MibetecAnalytics> analyticsProvider,
      PresenterProvider<ZenreRixStateRepository> localOrderProvider,
      PresenterProvider<AttributionProvider2> attributionProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<InsuranceTemplatesSource> insuranceProvider,
      PresenterProvider<BasePhoneMask> composeProvider,
      PresenterProvider<ZenreRixDataSource> composeDataSourceProvider,
      PresenterProvider<PaymentMethodProvider> paymentMethodProvider) {
    return new ZenreRixFactory(module, networkClientProvider, sessionProvider, appConfigProvider, vehicleTypeProvider, firebaseConfigProvider, orderProvider, defaultDataProvider, authContractProvider, syveViaProvider, pricingProvider, experimentsProvider, geocoderProvider, analyticsProvider, localOrderProvider, attributionProvider, regionProvider, insuranceProvider, composeProvider, composeDataSourceProvider, paymentMethodProvider);
  }

  /**
   * Resolves all twenty providers eagerly on every call, even if the module ignores some of them.
   * A provider that fails stops the construction before the module is called.
   */
  @Override
  public ZenreRixProvider2 get() {
    return provideZenreRix(module, networkClientProvider.get(), sessionProvider.get(), appConfigProvider.get(), vehicleTypeProvider.get(), firebaseConfigProvider.get(), orderProvider.get(), defaultDataProvider.get(), authContractProvider.get(), syveViaProvider.get(), pricingProvider.get(), experimentsProvider.get(), geocoderProvider.get(), analyticsProvider.get(), localOrderProvider.get(), attributionProvider.get(), regionProvider.get(), insuranceProvider.get(), composeProvider.get(), composeDataSourceProvider.get(), paymentMethodProvider.get());
  }
}
