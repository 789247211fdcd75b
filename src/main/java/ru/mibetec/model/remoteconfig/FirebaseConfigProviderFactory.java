package ru.mibetec.model.remoteconfig;

import inject.PresenterProvider;

import com.talledor.base.jsonstorage.JsonStorage2;

import app.storage.CustomDefaultsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory combining JSON storage with the remote config into a
 * FirebaseConfigProviderContract.
 */
public final class FirebaseConfigProviderFactory implements
    Factory<FirebaseConfigProviderContract> {
  private final FirebaseConfigFactory remoteConfigModule;

  private final PresenterProvider jsonStorageProvider;

  private final PresenterProvider remoteConfigProvider;

  public FirebaseConfigProviderFactory(
      FirebaseConfigFactory remoteConfigModule,
      PresenterProvider jsonStorageProvider,
      PresenterProvider remoteConfigProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.jsonStorageProvider = jsonStorageProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static FirebaseConfigProviderFactory create(
      FirebaseConfigFactory remoteConfigModule,
      PresenterProvider jsonStorageProvider,
      PresenterProvider remoteConfigProvider) {
    return new FirebaseConfigProviderFactory(
        remoteConfigModule, jsonStorageProvider, remoteConfigProvider);
  }

  public static FirebaseConfigProviderContract provideFirebaseConfigProvider(
      FirebaseConfigFactory remoteConfigModule, JsonStorage2 jsonStorage,
      CustomDefaultsStore remoteConfig) {
    // Takes the storage first and the remote config second; the module method expects this order.
    return Preconditions.checkNotNullFromProvides(
        remoteConfigModule.createFirebaseConfigProvider(jsonStorage, remoteConfig));
  }

  @Override
  public FirebaseConfigProviderContract get() {
    // Resolving the remote config here also builds the PreferenceStore it depends on.
    return provideFirebaseConfigProvider(
        remoteConfigModule,
        (JsonStorage2) jsonStorageProvider.get(),
        (CustomDefaultsStore) remoteConfigProvider.get());
  }
}
