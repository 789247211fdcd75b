/*
 * Dagger factory for FirebaseConfigProviderContract. get() resolves a JsonStorage2 and a
 * CustomDefaultsStore and passes them, with the remote-config module, to the static provide
 * method. That method calls createConfigProvider and turns a null result into
 * NullPointerException.
 */
package ru.mibetec.model.remoteconfig;

import javax.inject.Provider;

import com.talledor.base.jsonstorage.JsonStorage2;

import app.storage.CustomDefaultsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseConfigProviderFactory implements
    Factory<FirebaseConfigProviderContract> {
  private final FirebaseConfigFactory remoteConfigModule;

  private final Provider jsonStorageProvider;

  /**
   * Supplies the CustomDefaultsStore passed as createConfigProvider's second argument, and any
   * other type fails the cast in get().
   */
  private final Provider remoteConfigProvider;

  public FirebaseConfigProviderFactory(
      FirebaseConfigFactory remoteConfigModule,
      Provider jsonStorageProvider,
      Provider remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.jsonStorageProvider = jsonStorageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static FirebaseConfigProviderFactory create(
      FirebaseConfigFactory remoteConfigModule,
      Provider jsonStorageProvider,
      Provider remoteConfigProvider) {
    return new FirebaseConfigProviderFactory(
        remoteConfigModule, jsonStorageProvider, remoteConfigProvider);
  }

  public static FirebaseConfigProviderContract provideFirebaseConfigProvider(
      FirebaseConfigFactory remoteConfigModule, JsonStorage2 jsonStorage,
      CustomDefaultsStore remoteConfig) {
    return Preconditions.checkNotNullFromProvides(
        remoteConfigModule.createConfigProvider(jsonStorage, remoteConfig));
  }

  @Override
  public FirebaseConfigProviderContract get() {
    // Storage is resolved before the defaults store on each call, and nothing is cached between
    // calls.
    return provideFirebaseConfigProvider(
        remoteConfigModule,
        (JsonStorage2) jsonStorageProvider.get(),
        (CustomDefaultsStore) remoteConfigProvider.get());
  }
}
