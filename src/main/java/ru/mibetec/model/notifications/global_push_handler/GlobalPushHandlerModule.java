/*
 * Builds a new GlobalPushHandler on every provideGlobalPushHandler call, exposed only as its
 * contract type.
 */
package ru.mibetec.model.notifications.global_push_handler;

public final class GlobalPushHandlerModule {
  public final GlobalPushHandlerContract provideGlobalPushHandler() {
    return new GlobalPushHandler();
  }
}
