/*
 * Builds a ZenreRixWeightPresenter on each get() by reading a form and a StringProvider from two
 * untyped providers and passing them to createPresenter on the held
 * ZenreRixWeightPresenterFactory.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.weight;

import javax.inject.Provider;

import localization.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixWeightPresenterFactory2 implements Factory<ZenreRixWeightPresenter> {
  private final ZenreRixWeightPresenterFactory component;

  private final Provider<?> formProvider;

  private final Provider<?> interactorProvider;

  public ZenreRixWeightPresenterFactory2(
      ZenreRixWeightPresenterFactory component,
      Provider<?> formProvider,
      Provider<?> interactorProvider) {
    this.component = component;
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public ZenreRixWeightPresenter get() {
    // Both providers are read anew on every call; one bound to another type fails here with
    // ClassCastException.
    return createPresenter(
        component, (ZenreRixForm) formProvider.get(), (StringProvider) interactorProvider.get());
  }

  public static ZenreRixWeightPresenter createPresenter(
      ZenreRixWeightPresenterFactory instance,
      ZenreRixForm form,
      StringProvider interactor) {
    // Throws NullPointerException if the component returns null, so get() never hands out a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, interactor));
  }

  public static ZenreRixWeightPresenterFactory2 create(
      ZenreRixWeightPresenterFactory component,
      Provider<?> formProvider,
      Provider<?> interactorProvider) {
    // No provider is read until get() is called.
    return new ZenreRixWeightPresenterFactory2(component, formProvider, interactorProvider);
  }
}
