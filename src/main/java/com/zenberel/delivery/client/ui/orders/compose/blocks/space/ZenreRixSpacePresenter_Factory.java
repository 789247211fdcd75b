/*
 * Creates space-block presenters by fetching the fragment and the form from their providers and
 * passing both to the module's createPresenter. get() serves injection through the Factory
 * interface. create wraps the providers, and providePresenter builds directly from ready values.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixSpacePresenter_Factory implements Factory<ZenreRixSpacePresenter> {
  private final ZenreRixSpacePresenterFactory module;

  /**
   * Its result is cast to ZenreRixSpaceFragment, so it must supply that exact type.
   */
  private final Provider<?> fragmentProvider;

  /**
   * Its result is cast to ZenreRixForm in get().
   */
  private final Provider<?> formProvider;

  public ZenreRixSpacePresenter_Factory(ZenreRixSpacePresenterFactory module,
      Provider<?> fragmentProvider, Provider<?> formProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
  }

  @Override
  public ZenreRixSpacePresenter get() {
    // Both providers are queried on every call, the fragment first, so a wrong type from either
    // throws ClassCastException here.
    return providePresenter(module, (ZenreRixSpaceFragment) fragmentProvider.get(), (ZenreRixForm) formProvider.get());
  }

  public static ZenreRixSpacePresenter_Factory create(
      ZenreRixSpacePresenterFactory module, Provider<?> fragmentProvider,
      Provider<?> formProvider) {
    return new ZenreRixSpacePresenter_Factory(module, fragmentProvider, formProvider);
  }

  public static ZenreRixSpacePresenter providePresenter(
      ZenreRixSpacePresenterFactory module, ZenreRixSpaceFragment fragment, ZenreRixForm form) {
    // A null result from the module fails the Preconditions check rather than being returned.
    return (ZenreRixSpacePresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form));
  }
}
