/*
 * Supplies GlobalPushHandlerContract from the module with no other dependencies. get() and the
 * static proxy both call provideGlobalPushHandler, and checkNotNullFromProvides throws if it
 * returns null.
 */
package ru.mibetec.model.notifications.global_push_handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GlobalPushHandlerFactory implements Factory<ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract> {
  private final GlobalPushHandlerModule module;

  public GlobalPushHandlerFactory(GlobalPushHandlerModule module) {
    this.module = module;
  }

  @Override
  public ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract get() {
    // Each get() calls the module again, and the module shown builds a new handler per call, so
    // this factory returns a different instance each time.
    return proxyProvideGlobalPushHandler(module);
  }

  public static GlobalPushHandlerFactory create(GlobalPushHandlerModule module) {
    return new GlobalPushHandlerFactory(module);
  }

  public static GlobalPushHandlerContract proxyProvideGlobalPushHandler(
      GlobalPushHandlerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalPushHandler());
  }
}
