package com.zenberel.delivery.client.ui.orders.detailv2.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import navigation.Router;

/**
 * Dagger factory for the error presenter, built from the fragment, a StringProvider and a Router.
 */
public final class DetailOrderErrorV2PresenterFactory implements Factory<DetailOrderErrorV2Presenter> {
  private final DetailOrderErrorPresenterProvider module;

  private final cf.a_2 fragmentProvider;

  private final cf.a_2 navigatorProvider;

  private final cf.a_2 messageProvider;

  public DetailOrderErrorV2PresenterFactory(DetailOrderErrorPresenterProvider module,
      cf.a_2 fragmentProvider,
      cf.a_2 navigatorProvider, cf.a_2 messageProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.messageProvider = messageProvider;
  }

  public static DetailOrderErrorV2PresenterFactory create(DetailOrderErrorPresenterProvider module,
      cf.a_2 fragmentProvider,
      cf.a_2 navigatorProvider, cf.a_2 messageProvider) {
    return new DetailOrderErrorV2PresenterFactory(module, fragmentProvider, navigatorProvider, messageProvider);
  }

  public static DetailOrderErrorV2Presenter providePresenter(DetailOrderErrorPresenterProvider module,
      DetailOrderErrorV2Fragment fragment, StringProvider navigator, Router message) {
    return (DetailOrderErrorV2Presenter) Preconditions.e(
        module.createPresenter(fragment, navigator, message));
  }

  @Override
  public DetailOrderErrorV2Presenter get() {
    // Positional mapping: navigatorProvider supplies the StringProvider and messageProvider
    // supplies the Router.
    return providePresenter(module, (DetailOrderErrorV2Fragment) fragmentProvider.get(), (StringProvider) navigatorProvider.get(), (Router) messageProvider.get());
  }
}
