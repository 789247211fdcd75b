/*
 * Dagger factory that resolves a ZenreRixProvider2 on each get() and passes it to
 * ZenreRixModule.createSmsNotificationManager, whose result becomes the WhiteLabelRemover;
 * checkNotNullFromProvides throws instead of returning null.
 */
package ru.mibetec.model.compose_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.white_label.WhiteLabelRemover;

/**
 * Factory for WhiteLabelRemover, built from ZenreRixProvider2.
 */
public final class WhiteLabelFactory implements Factory<WhiteLabelRemover> {
  /**
   * The same module object serves every get().
   */
  private final ZenreRixModule module;

  private final Provider<ZenreRixProvider2> sourceProvider;

  public WhiteLabelFactory(ZenreRixModule module,
      Provider<ZenreRixProvider2> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static WhiteLabelFactory create(ZenreRixModule module,
      Provider<ZenreRixProvider2> sourceProvider) {
    return new WhiteLabelFactory(module, sourceProvider);
  }

  public static WhiteLabelRemover provideWhiteLabel(ZenreRixModule instance,
      ZenreRixProvider2 source) {
    // This static form takes an already resolved ZenreRixProvider2, so it performs no provider
    // lookups itself.
    return Preconditions.checkNotNullFromProvides(instance.createSmsNotificationManager(source));
  }

  @Override
  public WhiteLabelRemover get() {
    // Resolves the ZenreRixProvider2 first, so each get() can also trigger the construction of
    // that provider.
    return provideWhiteLabel(module, sourceProvider.get());
  }
}
