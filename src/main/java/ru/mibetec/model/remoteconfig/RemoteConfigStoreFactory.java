package ru.mibetec.model.remoteconfig;

import inject.PresenterProvider;

import com.talledor.base.jsonstorage.JsonStorage2;

import app.storage.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory building the PreferenceStore on top of JsonStorage2.
 */
public final class RemoteConfigStoreFactory implements Factory<PreferenceStore> {
  private final FirebaseConfigFactory remoteConfigModule;

  private final PresenterProvider jsonStorageProvider;

  public RemoteConfigStoreFactory(
      FirebaseConfigFactory remoteConfigModule, PresenterProvider jsonStorageProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  public static RemoteConfigStoreFactory create(
      FirebaseConfigFactory remoteConfigModule, PresenterProvider jsonStorageProvider) {
    return new RemoteConfigStoreFactory(remoteConfigModule, jsonStorageProvider);
  }

  public static PreferenceStore provideRemoteConfigStore(
      FirebaseConfigFactory remoteConfigModule, JsonStorage2 jsonStorage) {
    // Built by the module from the JSON storage, which is the only input.
    return Preconditions.checkNotNullFromProvides(remoteConfigModule.createRemoteConfigStore(jsonStorage));
  }

  @Override
  public PreferenceStore get() {
    // The cast fails if the bound storage is not a JsonStorage2.
    return provideRemoteConfigStore(
        remoteConfigModule, (JsonStorage2) jsonStorageProvider.get());
  }
}
