package com.zenberel.delivery.client.ui.orders.detailv2.flow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import maintenance.MaintenanceProvider;

import inject.PresenterProvider;

import localization.StringProvider;

import ru.mibetec.client.model.white_label.WhiteLabelInteractor;

import ru.mibetec.model.appconfig.AppConfigRepository;

import ru.mibetec.model.compose_order.ZenreRixProvider2;

import ru.mibetec.model.order.OrderRepository;

import insurance.ZenreRixInsuranceViewState;

/**
 * Each get() call asks the component for a new presenter built from ten provider values. The field
 * names do not match the types they supply: actionMapperProvider yields a MaintenanceProvider,
 * routerProvider a StringProvider and analyticsProvider a ZenreRixInsuranceViewState.
 */
public final class DetailOrderFlowV2PresenterFactory implements Factory {
  private final DetailOrderFlowV2Factory component;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider flowScreensProvider;

  private final PresenterProvider actionMapperProvider;

  private final PresenterProvider zenreRixProvider;

  private final PresenterProvider orderProvider;

  private final PresenterProvider routerProvider;

  private final PresenterProvider appConfigProvider;

  private final PresenterProvider whiteLabelProvider;

  private final PresenterProvider analyticsProvider;

  public DetailOrderFlowV2PresenterFactory(
      DetailOrderFlowV2Factory component,
      PresenterProvider fragmentProvider,
      PresenterProvider flowScreensProvider,
      PresenterProvider actionMapperProvider,
      PresenterProvider zenreRixProvider,
      PresenterProvider orderProvider,
      PresenterProvider routerProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider whiteLabelProvider,
      PresenterProvider analyticsProvider) {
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

  public static DetailOrderFlowV2PresenterFactory create(
      DetailOrderFlowV2Factory component,
      PresenterProvider fragmentProvider,
      PresenterProvider flowScreensProvider,
      PresenterProvider actionMapperProvider,
      PresenterProvider zenreRixProvider,
      PresenterProvider orderProvider,
      PresenterProvider routerProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider whiteLabelProvider,
      PresenterProvider analyticsProvider) {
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
   * StringProvider and analytics the insurance view state. The argument order must match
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
      ZenreRixInsuranceViewState analytics) {
    // Preconditions.e wraps the created presenter before it is returned.
    return Preconditions.e(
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

  @Override
  public DetailOrderFlowV2Presenter get() {
    // The casts follow the constructor order of the providers. Swapping two providers in create()
    // compiles but throws ClassCastException here at runtime.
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
        (ZenreRixInsuranceViewState) analyticsProvider.get());
  }
}
