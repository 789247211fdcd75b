/*
 * Builds a ZenreRixTitlePresenter on each get() by reading a fragment and a form from two untyped
 * providers and passing them to the createPresenter method of the held
 * ZenreRixTitlePresenterFactory.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixTitlePresenterFactory2 implements Factory<ZenreRixTitlePresenter> {
  private final ZenreRixTitlePresenterFactory component;

  private final Provider<?> fragmentProvider;

  private final Provider<?> formProvider;

  public ZenreRixTitlePresenterFactory2(
      ZenreRixTitlePresenterFactory component,
      Provider<?> fragmentProvider,
      Provider<?> formProvider) {
    this.component = component;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
  }

  @Override
  public ZenreRixTitlePresenter get() {
    // Both providers are read anew on every call; one bound to another type fails here with
    // ClassCastException.
    return createPresenter(
        component,
        (ZenreRixTitleFragment) fragmentProvider.get(),
        (ZenreRixForm) formProvider.get());
  }

  public static ZenreRixTitlePresenter createPresenter(
      ZenreRixTitlePresenterFactory instance,
      ZenreRixTitleFragment fragment,
      ZenreRixForm form) {
    // Throws NullPointerException if the component returns null, so get() never yields a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, form));
  }

  public static ZenreRixTitlePresenterFactory2 create(
      ZenreRixTitlePresenterFactory component,
      Provider<?> fragmentProvider,
      Provider<?> formProvider) {
    // No provider is read until get() is called.
    return new ZenreRixTitlePresenterFactory2(component, fragmentProvider, formProvider);
  }
}
