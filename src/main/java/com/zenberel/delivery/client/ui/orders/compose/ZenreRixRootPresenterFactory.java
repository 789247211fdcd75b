/*
 * Dagger factory that assembles a ZenreRixRootPresenter. get() pulls one value from each of eleven
 * raw providers and casts it to the type the module expects. It then passes those values with the
 * module to providePresenter, which calls ZenreRixRootModule.createPresenter. The argument order
 * in get() must match providePresenter's parameters position by position. Several provider fields
 * are named for a different role than the type they are cast to, so check the cast, not the field
 * name, when changing the order.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.renralio.SurgePricingProvider;

import javax.inject.Provider;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.volume_discount.DaltaTraCallback;
import localization.StringProvider;
import currency.CurrencyFormatProvider;

/**
 * Builds ZenreRixRootPresenter from twelve providers, each read fresh on every get().
 */
@SuppressWarnings("unused")
public final class ZenreRixRootPresenterFactory
    implements Factory<ZenreRixRootPresenter> {
  private final ZenreRixRootModule module;

  private final Provider fragmentProvider;

  private final Provider paramsProvider;

  /**
   * Supplies the SurgePricingProvider passed to createPresenter as its api argument.
   */
  private final Provider networkProvider;

  private final Provider authProvider;

  private final Provider analyticsProvider;

  /**
   * Supplies the ZenreRixFormSharedReferenceHolder passed to the presenter as storage.
   */
  private final Provider formHolderProvider;

  private final Provider errorHandlerProvider;

  /**
   * Supplies the StringProvider passed as the validator argument.
   */
  private final Provider validatorProvider;

  /**
   * Supplies the CurrencyFormatProvider passed as currencyFormatter.
   */
  private final Provider pricingProvider;

  private final Provider orderProvider;

  /**
   * Supplies the DaltaTraCallback passed as discountProvider.
   */
  private final Provider daltaTraProvider;

  public ZenreRixRootPresenterFactory(ZenreRixRootModule module,
      Provider fragmentProvider, Provider paramsProvider,
      Provider networkProvider, Provider authProvider,
      Provider analyticsProvider, Provider formHolderProvider,
      Provider errorHandlerProvider, Provider validatorProvider,
      Provider pricingProvider, Provider orderProvider,
      Provider daltaTraProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.paramsProvider = paramsProvider;
    this.networkProvider = networkProvider;
    this.authProvider = authProvider;
    this.analyticsProvider = analyticsProvider;
    this.formHolderProvider = formHolderProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.validatorProvider = validatorProvider;
    this.pricingProvider = pricingProvider;
    this.orderProvider = orderProvider;
    this.daltaTraProvider = daltaTraProvider;
  }

  /**
   * Can be called without a factory instance. If createPresenter returns null,
   * checkNotNullFromProvides throws rather than passing null to the caller.
   */
  public static ZenreRixRootPresenter providePresenter(ZenreRixRootModule instance,
      ZenreRixRootFragment fragment, ZenreRixProvider2 provider,
      SurgePricingProvider api, AuthProviderContract authProvider,
      MibetecAnalytics analytics, ZenreRixFormSharedReferenceHolder storage,
      GlobalApiErrorHandlerContract errorHandler, StringProvider validator,
      CurrencyFormatProvider currencyFormatter, OrderRepository orderProvider,
      DaltaTraCallback discountProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, provider, api, authProvider, analytics, storage, errorHandler, validator, currencyFormatter, orderProvider, discountProvider));
  }

  public static ZenreRixRootPresenterFactory create(ZenreRixRootModule module,
      Provider fragmentProvider, Provider paramsProvider,
      Provider networkProvider, Provider authProvider,
      Provider analyticsProvider, Provider formHolderProvider,
      Provider errorHandlerProvider, Provider validatorProvider,
      Provider pricingProvider, Provider orderProvider,
      Provider daltaTraProvider) {
    // Arguments go to the constructor in the same order as its parameters; swapping two raw
    // providers compiles without error.
    return new ZenreRixRootPresenterFactory(module, fragmentProvider, paramsProvider, networkProvider, authProvider, analyticsProvider, formHolderProvider, errorHandlerProvider, validatorProvider, pricingProvider, orderProvider, daltaTraProvider);
  }

  @Override
  public ZenreRixRootPresenter get() {
    // Every call reads all eleven providers again. Whether a new presenter shares objects with
    // earlier ones depends on how each provider is scoped. A provider that yields the wrong type
    // throws ClassCastException at its cast.
    return providePresenter(module, (ZenreRixRootFragment) fragmentProvider.get(), (ZenreRixProvider2) paramsProvider.get(), (SurgePricingProvider) networkProvider.get(), (AuthProviderContract) authProvider.get(), (MibetecAnalytics) analyticsProvider.get(), (ZenreRixFormSharedReferenceHolder) formHolderProvider.get(), (GlobalApiErrorHandlerContract) errorHandlerProvider.get(), (StringProvider) validatorProvider.get(), (CurrencyFormatProvider) pricingProvider.get(), (OrderRepository) orderProvider.get(), (DaltaTraCallback) daltaTraProvider.get());
  }
}
