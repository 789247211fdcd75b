/*
 * Dagger factory that builds a CustomDefaultsStore from a PreferenceStore. get() resolves the
 * store from its Provider and passes it through the static provide method to the module's
 * createFieldCustomizer, which rejects a null result with NullPointerException.
 */
package ru.mibetec.model.remoteconfig;

import javax.inject.Provider;

import app.storage.CustomDefaultsStore;
import app.storage.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<CustomDefaultsStore> {
  private final FirebaseConfigFactory remoteConfigModule;

  /**
   * Must yield a PreferenceStore, the type RemoteConfigStoreFactory produces, or get() throws
   * ClassCastException.
   */
  private final Provider remoteConfigStoreProvider;

  public RemoteConfigFactory(
      FirebaseConfigFactory remoteConfigModule,
      Provider remoteConfigStoreProvider) {
    this.remoteConfigModule = remoteConfigModule;
    this.remoteConfigStoreProvider = remoteConfigStoreProvider;
  }

  public static RemoteConfigFactory create(
      FirebaseConfigFactory remoteConfigModule,
      Provider remoteConfigStoreProvider) {
    return new RemoteConfigFactory(remoteConfigModule, remoteConfigStoreProvider);
  }

  public static CustomDefaultsStore provideRemoteConfig(
      FirebaseConfigFactory remoteConfigModule, PreferenceStore remoteConfigStore) {
    return Preconditions.checkNotNullFromProvides(remoteConfigModule.createFieldCustomizer(remoteConfigStore));
  }

  @Override
  public CustomDefaultsStore get() {
    // Each get() makes a new module call with a freshly resolved store.
    return provideRemoteConfig(
        remoteConfigModule, (PreferenceStore) remoteConfigStoreProvider.get());
  }
}
