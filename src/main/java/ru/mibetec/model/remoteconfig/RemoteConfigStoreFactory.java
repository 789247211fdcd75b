/*
 * Dagger factory that turns a JsonStorage2 into a PreferenceStore through the module's
 * createFieldStorage. get() resolves the storage from its Provider and delegates to the static
 * provide method. A null from the module becomes NullPointerException, and each get() calls the
 * module again.
 */
package ru.mibetec.model.remoteconfig;

import javax.inject.Provider;

import com.talledor.base.jsonstorage.JsonStorage2;

import app.storage.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigStoreFactory implements Factory<PreferenceStore> {
  private final FirebaseConfigFactory remoteConfigModule;

  private final Provider jsonStorageProvider;

  public RemoteConfigStoreFactory(
      FirebaseConfigFactory remoteConfigModule, Provider jsonStorageProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  public static RemoteConfigStoreFactory create(
      FirebaseConfigFactory remoteConfigModule, Provider jsonStorageProvider) {
    return new RemoteConfigStoreFactory(remoteConfigModule, jsonStorageProvider);
  }

  public static PreferenceStore provideRemoteConfigStore(
      FirebaseConfigFactory remoteConfigModule, JsonStorage2 jsonStorage) {
    // Static form for callers that already hold a JsonStorage2, skipping the Provider lookup and
    // the cast.
    return Preconditions.checkNotNullFromProvides(remoteConfigModule.createFieldStorage(jsonStorage));
  }

  @Override
  public PreferenceStore get() {
    return provideRemoteConfigStore(
        remoteConfigModule, (JsonStorage2) jsonStorageProvider.get());
  }
}
