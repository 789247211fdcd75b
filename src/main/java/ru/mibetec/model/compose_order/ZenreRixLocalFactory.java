/*
 * Dagger factory whose get() asks ZenreRixModule.createFormStateSaver for a
 * ZenreRixStateRepository with no further inputs; checkNotNullFromProvides throws if the module
 * returns null.
 */
package ru.mibetec.model.compose_order;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.model.compose_order.local.ZenreRixStateRepository;

public final class ZenreRixLocalFactory implements Factory<ZenreRixStateRepository> {
  private final ZenreRixModule module;

  public ZenreRixLocalFactory(ZenreRixModule module) {
    this.module = module;
  }

  public static ZenreRixLocalFactory create(ZenreRixModule module) {
    return new ZenreRixLocalFactory(module);
  }

  public static ZenreRixStateRepository provideLocalRepository(ZenreRixModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createFormStateSaver());
  }

  @Override
  public ZenreRixStateRepository get() {
    // No dependency lookups precede the module call, so each get() costs exactly one
    // createFormStateSaver call.
    return provideLocalRepository(module);
  }
}
