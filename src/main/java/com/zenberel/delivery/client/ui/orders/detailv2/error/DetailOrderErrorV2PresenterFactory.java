/*
 * Dagger factory that builds a DetailOrderErrorV2Presenter from the module and three providers,
 * which it resolves and casts on each get(). The static providePresenter forwards to
 * module.createPresenter and throws NullPointerException if the result is null.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.error;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import com.github.terrakok.cicerone.Router;
import javax.inject.Provider;

public final class DetailOrderErrorV2PresenterFactory implements Factory<DetailOrderErrorV2Presenter> {
  private final DetailOrderErrorPresenterProvider module;

  private final Provider<?> fragmentProvider;

  /**
   * Cast to StringProvider in get().
   */
  private final Provider<?> navigatorProvider;

  /**
   * get() casts this value to the Cicerone Router and passes it as createPresenter's third
   * argument.
   */
  private final Provider<?> messageProvider;

  public DetailOrderErrorV2PresenterFactory(DetailOrderErrorPresenterProvider module,
      Provider<?> fragmentProvider,
      Provider<?> navigatorProvider, Provider<?> messageProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.navigatorProvider = navigatorProvider;
    this.messageProvider = messageProvider;
  }

  public static DetailOrderErrorV2PresenterFactory create(DetailOrderErrorPresenterProvider module,
      Provider<?> fragmentProvider,
      Provider<?> navigatorProvider, Provider<?> messageProvider) {
    return new DetailOrderErrorV2PresenterFactory(module, fragmentProvider, navigatorProvider, messageProvider);
  }

  public static DetailOrderErrorV2Presenter providePresenter(DetailOrderErrorPresenterProvider module,
      DetailOrderErrorV2Fragment fragment, StringProvider navigator, Router message) {
    return Preconditions.checkNotNullFromProvides(
        module.createPresenter(fragment, navigator, message));
  }

  @Override
  public DetailOrderErrorV2Presenter get() {
    // All three providers are resolved again on each call; a value of the wrong type throws
    // ClassCastException here.
    return providePresenter(module, (DetailOrderErrorV2Fragment) fragmentProvider.get(), (StringProvider) navigatorProvider.get(), (Router) messageProvider.get());
  }
}
