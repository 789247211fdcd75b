package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import log.AppLogger;

import app.logging.RxFileAntilog;

/**
 * Abstract, so only the static provide method is usable; it reads the logger from the CoreModule
 * singleton.
 */
public abstract class AuthModule implements Factory<AppLogger> {

  public static AppLogger provideAuthComponent(RxFileAntilog logger) {
    // The passed logger is forwarded to CoreModule; a null result fails here.
    return Preconditions.e(CoreModule.instance.provideLogger(logger));
  }

}
