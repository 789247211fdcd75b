/*
 * Produces subtitle presenters by drawing a fragment and a form from two untyped providers and
 * passing them to the module's createPresenter. The instance get() and the static create and
 * providePresenter share one build path, which ends in a null check on the module's result.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixSubtitlePresenter_Factory implements Factory<ZenreRixSubtitlePresenter> {
  private final ZenreRixSubtitlePresenterFactory module;

  /**
   * Its result is cast to ZenreRixSubtitleFragment, so any other type fails at get().
   */
  private final Provider<?> fragmentProvider;

  /**
   * Cast to ZenreRixForm in get(), so it must supply a form.
   */
  private final Provider<?> formProvider;

  public ZenreRixSubtitlePresenter_Factory(ZenreRixSubtitlePresenterFactory module,
      Provider<?> fragmentProvider, Provider<?> formProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.formProvider = formProvider;
  }

  @Override
  public ZenreRixSubtitlePresenter get() {
    // Both providers are asked again on every get().
    return providePresenter(module, (ZenreRixSubtitleFragment) fragmentProvider.get(), (ZenreRixForm) formProvider.get());
  }

  public static ZenreRixSubtitlePresenter_Factory create(
      ZenreRixSubtitlePresenterFactory module, Provider<?> fragmentProvider,
      Provider<?> formProvider) {
    return new ZenreRixSubtitlePresenter_Factory(module, fragmentProvider, formProvider);
  }

  public static ZenreRixSubtitlePresenter providePresenter(
      ZenreRixSubtitlePresenterFactory module, ZenreRixSubtitleFragment fragment, ZenreRixForm form) {
    // checkNotNullFromProvides throws when the module returns null.
    return (ZenreRixSubtitlePresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, form));
  }
}
