/*
 * Supplies a Napier Antilog by passing the given RxFileAntilog to CoreModule's provideLogger and
 * rejecting a null result.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.github.aakira.napier.Antilog;

import app.logging.RxFileAntilog;

public abstract class AuthModule implements Factory<Antilog> {

  public static Antilog provideAuthComponent(RxFileAntilog logger) {
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideLogger(logger));
  }

}
