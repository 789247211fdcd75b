/*
 * Builds a ZenreRixSwitchPresenter on each get() by reading a fragment, a form, a StringProvider
 * and a CurrencyFormatProvider from four untyped providers and passing them to the createPresenter
 * method of the held ZenreRixSwitchPresenterFactory. The static createPresenter does the same work
 * for callers that already hold the arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option;

import javax.inject.Provider;

import localization.StringProvider;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixSwitchPresenterFactory2 implements Factory<ZenreRixSwitchPresenter> {
  private final ZenreRixSwitchPresenterFactory component;

  private final Provider<?> fragmentProvider;

  private final Provider<?> formProvider;

  private final Provider<?> interactorProvider;

  private final Provider<?> formatterProvider;

  public ZenreRixSwitchPresenterFactory2(
      ZenreRixSwitchPresenterFactory component,
      Provider<?> fragmentProvider,
      Provider<?> formProvider,
      Provider<?> interactorProvider,
      Provider<?> formatterProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public ZenreRixSwitchPresenter get() {
    // Every call reads all four providers again, so whether parts are shared depends on their
    // bindings; a provider bound to another type fails here with ClassCastException.
    return createPresenter(
        component,
        (ZenreRixSwitchFragment) fragmentProvider.get(),
        (ZenreRixForm) formProvider.get(),
        (StringProvider) interactorProvider.get(),
        (CurrencyFormatProvider) formatterProvider.get());
  }

  public static ZenreRixSwitchPresenter createPresenter(
      ZenreRixSwitchPresenterFactory instance,
      ZenreRixSwitchFragment fragment,
      ZenreRixForm form,
      StringProvider interactor,
      CurrencyFormatProvider formatter) {
    // A null result from the component throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, form, interactor, formatter));
  }

  /**
   * Equivalent to the constructor; no provider is read until get() is called.
   */
  public static ZenreRixSwitchPresenterFactory2 create(
      ZenreRixSwitchPresenterFactory component,
      Provider<?> fragmentProvider,
      Provider<?> formProvider,
      Provider<?> interactorProvider,
      Provider<?> formatterProvider) {
    return new ZenreRixSwitchPresenterFactory2(
        component, fragmentProvider, formProvider, interactorProvider, formatterProvider);
  }
}
