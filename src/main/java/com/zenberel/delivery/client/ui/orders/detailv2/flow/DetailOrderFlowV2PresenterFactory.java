/*
 * Builds DetailOrderFlowV2Presenter instances for Dagger by pulling nine dependencies from untyped
 * providers, casting each to its expected type and handing them, with the component, to
 * createPresenter. The constructor and create only store the providers, so nothing is resolved
 * until get(). get() then routes through the static providePresenter, so both paths share one null
 * check. The provider order in the constructor must line up with the casts in get().
 */
package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import maintenance.MaintenanceProvider;


import localization.StringProvider;

import ru.mibetec.client.model.white_label.WhiteLabelInteractor;

import ru.mibetec.model.appconfig.AppConfigRepository;

import ru.mibetec.model.compose_order.ZenreRixProvider2;

import ru.mibetec.model.order.OrderRepository;

import permissions.PermissionProvider;

/**
 * Each get() call asks the component for a new presenter built from ten provider values. The field
 * names do not match the types they supply: actionMapperProvider yields a MaintenanceProvider,
 * routerProvider a StringProvider and analyticsProvider a PermissionProvider.
 */
public final class DetailOrderFlowV2PresenterFactory implements Factory {
  /**
   * Owns createPresenter; it is passed unchanged to providePresenter on each get().
   */
  private final DetailOrderFlowV2Factory component;

  /**
   * Every provider field is Provider<?>, so a type mismatch compiles and surfaces only as a
   * ClassCastException in get().
   */
  private final javax.inject.Provider<?> fragmentProvider;

  private final javax.inject.Provider<?> flowScreensProvider;

  private final javax.inject.Provider<?> actionMapperProvider;

  private final javax.inject.Provider<?> zenreRixProvider;

  private final javax.inject.Provider<?> orderProvider;

  private final javax.inject.Provider<?> routerProvider;

  private final javax.inject.Provider<?> appConfigProvider;

  private final javax.inject.Provider<?> whiteLabelProvider;

  private final javax.inject.Provider<?> analyticsProvider;

  /**
   * Only assigns the ten arguments in order; no provider's get() runs here, so building the
   * factory resolves no dependency.
   */
  public DetailOrderFlowV2PresenterFactory(
      DetailOrderFlowV2Factory component,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> flowScreensProvider,
      javax.inject.Provider<?> actionMapperProvider,
      javax.inject.Provider<?> zenreRixProvider,
      javax.inject.Provider<?> orderProvider,
      javax.inject.Provider<?> routerProvider,
      javax.inject.Provider<?> appConfigProvider,
      javax.inject.Provider<?> whiteLabelProvider,
      javax.inject.Provider<?> analyticsProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
    this.flowScreensProvider = flowScreensProvider;
    this.actionMapperProvider = actionMapperProvider;
    this.zenreRixProvider = zenreRixProvider;
    this.orderProvider = orderProvider;
    this.routerProvider = routerProvider;
    this.appConfigProvider = appConfigProvider;
    this.whiteLabelProvider = whiteLabelProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Mirrors the constructor; swapping two Provider<?> arguments still compiles and fails only
   * later, when get() casts.
   */
  public static DetailOrderFlowV2PresenterFactory create(
      DetailOrderFlowV2Factory component,
      javax.inject.Provider<?> fragmentProvider,
      javax.inject.Provider<?> flowScreensProvider,
      javax.inject.Provider<?> actionMapperProvider,
      javax.inject.Provider<?> zenreRixProvider,
      javax.inject.Provider<?> orderProvider,
      javax.inject.Provider<?> routerProvider,
      javax.inject.Provider<?> appConfigProvider,
      javax.inject.Provider<?> whiteLabelProvider,
      javax.inject.Provider<?> analyticsProvider) {
    return new DetailOrderFlowV2PresenterFactory(
        component,
        fragmentProvider,
        flowScreensProvider,
        actionMapperProvider,
        zenreRixProvider,
        orderProvider,
        routerProvider,
        appConfigProvider,
        whiteLabelProvider,
        analyticsProvider);
  }

  /**
   * Parameter names follow the provider fields rather than the types, so router is a
   * StringProvider and analytics the permission provider. The argument order must match
   * createPresenter exactly, because several values share a position-sensitive signature.
   */
  public static DetailOrderFlowV2Presenter providePresenter(
      DetailOrderFlowV2Factory component,
      DetailOrderFlowV2Fragment fragment,
      DetailOrderFlowScreenFactory flowScreens,
      MaintenanceProvider actionMapper,
      ZenreRixProvider2 zenreRix,
      OrderRepository order,
      StringProvider router,
      AppConfigRepository appConfig,
      WhiteLabelInteractor whiteLabel,
      PermissionProvider analytics) {
    // Preconditions.checkNotNullFromProvides wraps the created presenter before it is returned.
    return Preconditions.checkNotNullFromProvides(
        component.createPresenter(
            fragment,
            flowScreens,
            actionMapper,
            zenreRix,
            order,
            router,
            appConfig,
            whiteLabel,
            analytics));
  }

  /**
   * Resolves the presenter on demand, calling each provider again on every invocation rather than
   * caching a result.
   */
  @Override
  public DetailOrderFlowV2Presenter get() {
    // Java evaluates these arguments left to right, so providers are queried in field order and a
    // failing cast stops the rest. For example, if routerProvider returned a PermissionProvider,
    // the cast to StringProvider would throw ClassCastException. That happens after the fragment,
    // screen factory, maintenance, ZenreRix and order providers have already been called, and
    // before component.createPresenter is reached.
    return providePresenter(
        component,
        (DetailOrderFlowV2Fragment) fragmentProvider.get(),
        (DetailOrderFlowScreenFactory) flowScreensProvider.get(),
        (MaintenanceProvider) actionMapperProvider.get(),
        (ZenreRixProvider2) zenreRixProvider.get(),
        (OrderRepository) orderProvider.get(),
        (StringProvider) routerProvider.get(),
        (AppConfigRepository) appConfigProvider.get(),
        (WhiteLabelInteractor) whiteLabelProvider.get(),
        (PermissionProvider) analyticsProvider.get());
  }
}
