/*
 * Builds a same-day weight presenter on demand. It pulls a form and a string provider from two
 * loosely typed providers and hands them to the module's createPresenter. get() is the instance
 * path used through the Factory interface. create and providePresenter are static entry points to
 * the same work, and providePresenter can be called without providers.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import localization.StringProvider;
import javax.inject.Provider;
import ru.mibetec.model.compose_order.local.ZenreRixForm;

public final class ZenreRixSameDayWeightPresenter_Factory implements Factory<ZenreRixSameDayWeightPresenter> {
  private final ZenreRixSameDayWeightPresenterFactory module;

  /**
   * Typed loosely as Provider<?>; get() casts its result to ZenreRixForm, so a provider
   * of another type fails with ClassCastException.
   */
  private final Provider<?> formProvider;

  /**
   * Cast to StringProvider in get(), so any other type fails there with ClassCastException.
   */
  private final Provider<?> stringProvider;

  public ZenreRixSameDayWeightPresenter_Factory(ZenreRixSameDayWeightPresenterFactory module,
      Provider<?> formProvider, Provider<?> stringProvider) {
    this.module = module;
    this.formProvider = formProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public ZenreRixSameDayWeightPresenter get() {
    return providePresenter(module, (ZenreRixForm) formProvider.get(), (StringProvider) stringProvider.get());
  }

  public static ZenreRixSameDayWeightPresenter_Factory create(
      ZenreRixSameDayWeightPresenterFactory module, Provider<?> formProvider,
      Provider<?> stringProvider) {
    return new ZenreRixSameDayWeightPresenter_Factory(module, formProvider, stringProvider);
  }

  public static ZenreRixSameDayWeightPresenter providePresenter(
      ZenreRixSameDayWeightPresenterFactory module, ZenreRixForm form, StringProvider stringProvider) {
    // Preconditions rejects a null from createPresenter with an exception instead of returning it.
    return (ZenreRixSameDayWeightPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(form, stringProvider));
  }
}
