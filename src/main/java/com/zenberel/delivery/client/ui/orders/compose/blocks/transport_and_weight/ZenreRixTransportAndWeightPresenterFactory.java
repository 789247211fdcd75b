/*
 * Builds a ZenreRixTransportAndWeightPresenter on each get() by reading a form and a
 * StringProvider from two untyped providers and passing them to createPresenter on the held
 * ZenreRixTransportAndWeightBlock. No fragment is passed in, so the presenter is made from the
 * form and strings alone.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight;

import javax.inject.Provider;

import localization.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixTransportAndWeightPresenterFactory implements Factory<ZenreRixTransportAndWeightPresenter> {
  private final ZenreRixTransportAndWeightBlock component;

  private final Provider<?> formProvider;

  private final Provider<?> interactorProvider;

  public ZenreRixTransportAndWeightPresenterFactory(
      ZenreRixTransportAndWeightBlock component,
      Provider<?> formProvider,
      Provider<?> interactorProvider) {
    this.component = component;
    this.formProvider = formProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Both providers are read anew on every call, so whether the form is shared depends on their
   * bindings.
   */
  @Override
  public ZenreRixTransportAndWeightPresenter get() {
    // Casts the two provider results to ZenreRixForm and StringProvider, and a wrong binding
    // fails with ClassCastException.
    return createPresenter(
        component, (ZenreRixForm) formProvider.get(), (StringProvider) interactorProvider.get());
  }

  public static ZenreRixTransportAndWeightPresenter createPresenter(
      ZenreRixTransportAndWeightBlock instance,
      ZenreRixForm form,
      StringProvider interactor) {
    // A null result from the block's createPresenter throws NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(form, interactor));
  }

  public static ZenreRixTransportAndWeightPresenterFactory create(
      ZenreRixTransportAndWeightBlock component,
      Provider<?> formProvider,
      Provider<?> interactorProvider) {
    // No provider is read here; reading waits until get().
    return new ZenreRixTransportAndWeightPresenterFactory(
        component, formProvider, interactorProvider);
  }
}
