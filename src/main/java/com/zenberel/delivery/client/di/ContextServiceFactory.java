/*
 * Yields an RxFileAntilog from CoreModule.INSTANCE.provideLogFile, fed the Context that the stored
 * provider returns on each get. A null result throws from checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.logging.RxFileAntilog;

public final class ContextServiceFactory implements Factory<RxFileAntilog> {
  /**
   * Must supply a Context, because get casts its value without checking.
   */
  private final Provider contextProvider;

  public ContextServiceFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(Provider contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static RxFileAntilog provideContextService(Context context) {
    return (app.logging.RxFileAntilog) Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLogFile(context));
  }

  @Override
  public RxFileAntilog get() {
    return provideContextService((Context) contextProvider.get());
  }
}
