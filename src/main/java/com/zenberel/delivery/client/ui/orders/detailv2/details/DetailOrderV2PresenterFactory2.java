/*
 * Dagger factory for DetailOrderV2Presenter that holds the module and twelve untyped providers. On
 * each get() it resolves every provider, casts each value to the type createPresenter expects and
 * passes them in a fixed order. The static providePresenter does the build and rejects a null
 * result. Several provider fields are named after a different type than the one they are cast to,
 * so what each provider must supply is set by its argument position, not by its field name.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import currency.CurrencyFormatProvider;

import app.phone.CountryProvider2;

import com.zenberel.delivery.client.model.document.DocumentDownloader;

import clipboard.ClipboardProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import time.Clock;

import ru.mibetec.base.formatter.date.DateFormatter2;

import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

public final class DetailOrderV2PresenterFactory2 implements Factory<DetailOrderV2Presenter> {
  private final DetailOrderV2PresenterFactory module;

  /**
   * Must yield the DetailOrderV2Fragment that the presenter is built for; the cast happens in
   * get().
   */
  private final javax.inject.Provider<?> fragmentProvider;

  /**
   * Cast to StringProvider in get().
   */
  private final javax.inject.Provider<?> navigatorProvider;

  private final javax.inject.Provider<?> dateFormatterProvider;

  private final javax.inject.Provider<?> appConfigProvider;

  /**
   * get() casts this value to ClipboardProvider, and it becomes the clipboard argument of
   * createPresenter.
   */
  private final javax.inject.Provider<?> priceFormatterProvider;

  /**
   * Cast to CountryProvider2 and passed as the country argument.
   */
  private final javax.inject.Provider<?> timeFormatterProvider;

  private final javax.inject.Provider<?> vehicleTypeProvider;

  /**
   * Cast to CurrencyFormatProvider and passed as currencyFormat.
   */
  private final javax.inject.Provider<?> sessionProvider;

  private final javax.inject.Provider<?> documentProvider;

  /**
   * Cast to Clock and passed as the clock argument.
   */
  private final javax.inject.Provider<?> paymentProvider;

  private final javax.inject.Provider<?> regionProvider;

  private final javax.inject.Provider<?> orderProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public DetailOrderV2PresenterFactory2(DetailOrderV2PresenterFactory module,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> navigatorProvider,
      javax.inject.Provider<?> dateFormatterProvider, javax.inject.Provider<?> appConfigProvider,
      javax.inject.Provider<?> priceFormatterProvider,
      javax.inject.Provider<?> timeFormatterProvider,
      javax.inject.Provider<?> vehicleTypeProvider,
      javax.inject.Provider<?> sessionProvider, javax.inject.Provider<?> documentProvider,
      javax.inject.Provider<?> paymentProvider, javax.inject.Provider<?> regionProvider,
      javax.inject.Provider<?> orderProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.appConfigProvider = appConfigProvider;
    this.priceFormatterProvider = priceFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.vehicleTypeProvider = vehicleTypeProvider;
    this.sessionProvider = sessionProvider;
    this.documentProvider = documentProvider;
    this.paymentProvider = paymentProvider;
    this.regionProvider = regionProvider;
    this.orderProvider = orderProvider;
  }

  /**
   * Takes the same arguments in the same order as the constructor. Because every provider is
   * Provider<?>, swapping two of them still compiles, but it can then fail at the casts in get().
   */
  public static DetailOrderV2PresenterFactory2 create(DetailOrderV2PresenterFactory module,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> navigatorProvider,
      javax.inject.Provider<?> dateFormatterProvider, javax.inject.Provider<?> appConfigProvider,
      javax.inject.Provider<?> priceFormatterProvider,
      javax.inject.Provider<?> timeFormatterProvider,
      javax.inject.Provider<?> vehicleTypeProvider,
      javax.inject.Provider<?> sessionProvider, javax.inject.Provider<?> documentProvider,
      javax.inject.Provider<?> paymentProvider, javax.inject.Provider<?> regionProvider,
      javax.inject.Provider<?> orderProvider) {
    return new DetailOrderV2PresenterFactory2(module, fragmentProvider, navigatorProvider,
        dateFormatterProvider, appConfigProvider, priceFormatterProvider,
        timeFormatterProvider, vehicleTypeProvider, sessionProvider, documentProvider,
        paymentProvider, regionProvider, orderProvider);
  }

  /**
   * Can be called without a factory instance when the caller already holds the resolved objects.
   * The twelve objects go to module.createPresenter in the order they are declared here.
   */
  public static DetailOrderV2Presenter providePresenter(DetailOrderV2PresenterFactory module,
      DetailOrderV2Fragment fragment, StringProvider navigator, DateFormatter2 dateFormatter,
      AppConfigRepository appConfig, ClipboardProvider clipboard, CountryProvider2 country,
      VehicleTypeRepository vehicleType, CurrencyFormatProvider currencyFormat, DocumentDownloader document,
      Clock clock, RegionRepository region, OrderRepository order) {
    // checkNotNullFromProvides throws NullPointerException if createPresenter returns null, so
    // callers never receive a null presenter.
    return (DetailOrderV2Presenter) Preconditions.checkNotNullFromProvides(
        module.createPresenter(fragment, navigator, dateFormatter, appConfig, clipboard, country, vehicleType, currencyFormat, document, clock, region, order));
  }

  @Override
  public DetailOrderV2Presenter get() {
    // Each call resolves every provider again and calls createPresenter again. Arguments are
    // evaluated left to right, so the first provider whose value has the wrong type throws
    // ClassCastException before any presenter is built.
    return providePresenter(module, (DetailOrderV2Fragment) fragmentProvider.get(), (StringProvider) navigatorProvider.get(), (DateFormatter2) dateFormatterProvider.get(), (AppConfigRepository) appConfigProvider.get(), (ClipboardProvider) priceFormatterProvider.get(), (CountryProvider2) timeFormatterProvider.get(), (VehicleTypeRepository) vehicleTypeProvider.get(), (CurrencyFormatProvider) sessionProvider.get(), (DocumentDownloader) documentProvider.get(), (Clock) paymentProvider.get(), (RegionRepository) regionProvider.get(), (OrderRepository) orderProvider.get());
  }
}
