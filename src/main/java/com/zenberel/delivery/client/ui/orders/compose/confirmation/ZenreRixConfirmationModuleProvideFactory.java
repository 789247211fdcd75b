/*
 * Dagger factory that supplies a StringTransformer for the confirmation screen. get() takes the
 * current fragment from its provider and passes it to the module's createItemDecoration. The
 * static helpers let callers build the factory or run the provision directly.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import ru.mibetec.base.utils.StringTransformer;

public final class ZenreRixConfirmationModuleProvideFactory implements Factory<StringTransformer> {
  private final ZenreRixConfirmationFactory module;

  private final Provider<ZenreRixConfirmationFragment> fragmentProvider;

  public ZenreRixConfirmationModuleProvideFactory(
      ZenreRixConfirmationFactory module,
      Provider<ZenreRixConfirmationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StringTransformer get() {
    return provideConfirmationHelper(module, fragmentProvider.get());
  }

  public static StringTransformer provideConfirmationHelper(
      ZenreRixConfirmationFactory module, ZenreRixConfirmationFragment fragment) {
    // If the module returns null, this throws a NullPointerException instead of injecting null.
    return (StringTransformer) Preconditions.checkNotNullFromProvides(module.createItemDecoration(fragment));
  }

  public static ZenreRixConfirmationModuleProvideFactory create(
      ZenreRixConfirmationFactory module,
      Provider<ZenreRixConfirmationFragment> fragmentProvider) {
    return new ZenreRixConfirmationModuleProvideFactory(module, fragmentProvider);
  }
}
