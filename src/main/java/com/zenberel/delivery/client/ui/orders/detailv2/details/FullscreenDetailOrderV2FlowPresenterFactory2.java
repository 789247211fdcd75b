/*
 * Dagger factory for FullscreenDetailOrderV2FlowPresenter. On each get() it resolves four untyped
 * providers, casts their values and passes them with the module to createPresenter. The static
 * providePresenter does the build and rejects a null result, so it can also be called directly
 * with objects that are already resolved.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.model.order.OrderRepository;

public final class FullscreenDetailOrderV2FlowPresenterFactory2 implements Factory<FullscreenDetailOrderV2FlowPresenter> {
  private final FullscreenDetailOrderV2FlowPresenterFactory module;

  private final javax.inject.Provider<?> dependenciesProvider;

  private final javax.inject.Provider<?> fragmentProvider;

  /**
   * get() casts this value to StringProvider and passes it as the stringProvider argument.
   */
  private final javax.inject.Provider<?> routerProvider;

  /**
   * Cast to OrderRepository and passed as createPresenter's last argument.
   */
  private final javax.inject.Provider<?> orderProvider;

  public FullscreenDetailOrderV2FlowPresenterFactory2(
      FullscreenDetailOrderV2FlowPresenterFactory module,
      javax.inject.Provider<?> dependenciesProvider,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> routerProvider, javax.inject.Provider<?> orderProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.fragmentProvider = fragmentProvider;
    this.routerProvider = routerProvider;
    this.orderProvider = orderProvider;
  }

  public static FullscreenDetailOrderV2FlowPresenterFactory2 create(
      FullscreenDetailOrderV2FlowPresenterFactory module,
      javax.inject.Provider<?> dependenciesProvider,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> routerProvider, javax.inject.Provider<?> orderProvider) {
    return new FullscreenDetailOrderV2FlowPresenterFactory2(module, dependenciesProvider,
        fragmentProvider, routerProvider, orderProvider);
  }

  public static FullscreenDetailOrderV2FlowPresenter providePresenter(
      FullscreenDetailOrderV2FlowPresenterFactory module, DetailOrderV2Dependencies dependencies,
      FullscreenDetailOrderV2FlowFragment fragment, StringProvider stringProvider,
      OrderRepository orderRepository) {
    // checkNotNullFromProvides throws NullPointerException when createPresenter returns null.
    return (FullscreenDetailOrderV2FlowPresenter) Preconditions.checkNotNullFromProvides(
        module.createPresenter(dependencies, fragment, stringProvider, orderRepository));
  }

  @Override
  public FullscreenDetailOrderV2FlowPresenter get() {
    // Casts run in argument order, so the first provider holding a value of the wrong type throws
    // ClassCastException before createPresenter is called.
    return providePresenter(module, (DetailOrderV2Dependencies) dependenciesProvider.get(),
        (FullscreenDetailOrderV2FlowFragment) fragmentProvider.get(),
        (StringProvider) routerProvider.get(), (OrderRepository) orderProvider.get());
  }
}
