/*
 * Dagger factory that builds a ZenreRixFormSharedReferenceHolder. It takes a fragment and a
 * ZenreRixProvider2 from two providers and passes them to
 * ZenreRixRootModule.createFormReferenceHolder. If the module returns null,
 * checkNotNullFromProvides throws instead of handing null on.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.compose_order.ZenreRixProvider2;

@SuppressWarnings("unused")
public final class ZenreRixFormHolderFactory
    implements Factory<ZenreRixFormSharedReferenceHolder> {
  private final ZenreRixRootModule module;

  private final Provider fragmentProvider;

  private final Provider paramsProvider;

  public ZenreRixFormHolderFactory(ZenreRixRootModule module,
      Provider fragmentProvider, Provider paramsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.paramsProvider = paramsProvider;
  }

  public static ZenreRixFormHolderFactory create(ZenreRixRootModule module,
      Provider fragmentProvider, Provider paramsProvider) {
    return new ZenreRixFormHolderFactory(module, fragmentProvider, paramsProvider);
  }

  public static ZenreRixFormSharedReferenceHolder provideFormHolder(
      ZenreRixRootModule instance, ZenreRixRootFragment fragment,
      ZenreRixProvider2 provider) {
    return Preconditions.checkNotNullFromProvides(instance.createFormReferenceHolder(fragment, provider));
  }

  @Override
  public ZenreRixFormSharedReferenceHolder get() {
    // Both providers are raw and read again on every call. Each result is cast, so a provider that
    // yields another type throws ClassCastException here.
    return provideFormHolder(module, (ZenreRixRootFragment) fragmentProvider.get(), (ZenreRixProvider2) paramsProvider.get());
  }
}
