package com.zenberel.delivery.client.ui.orders.compose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.model.compose_order.ZenreRixProvider2;

/**
 * Builds the form reference holder from the fragment and the compose order provider.
 */
@SuppressWarnings("unused")
public final class ZenreRixFormHolderFactory
    implements Factory<ZenreRixFormSharedReferenceHolder> {
  private final ZenreRixPresenterFactory module;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider paramsProvider;

  public ZenreRixFormHolderFactory(ZenreRixPresenterFactory module,
      PresenterProvider fragmentProvider, PresenterProvider paramsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.paramsProvider = paramsProvider;
  }

  public static ZenreRixFormHolderFactory create(ZenreRixPresenterFactory module,
      PresenterProvider fragmentProvider, PresenterProvider paramsProvider) {
    return new ZenreRixFormHolderFactory(module, fragmentProvider, paramsProvider);
  }

  public static ZenreRixFormSharedReferenceHolder provideFormHolder(
      ZenreRixPresenterFactory instance, ZenreRixRootFragment fragment,
      ZenreRixProvider2 provider) {
    // A null holder from createFormReferenceHolder is rejected here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createFormReferenceHolder(fragment, provider));
  }

  @Override
  public ZenreRixFormSharedReferenceHolder get() {
    // A new holder is made on each get() unless scoping caches it elsewhere.
    return provideFormHolder(module, (ZenreRixRootFragment) fragmentProvider.get(), (ZenreRixProvider2) paramsProvider.get());
  }
}
