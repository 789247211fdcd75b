package ru.mibetec.push_token;

import com.talledor.base.jsonstorage.JsonStorage2;

import inject.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.push_token.remote.PushTokenApi;
import ru.mibetec.push_token.source.PushTokenSource;

import device.DeviceInfo;

/**
 * Dagger factory for the push token manager; it resolves all six dependencies on every get() call.
 */
public final class PushTokenManagerFactory implements Factory<PushTokenManager> {
  private final PushTokenModule module;

  private final PresenterProvider listProvider;

  private final PresenterProvider apiProvider;

  private final PresenterProvider locationProvider;

  private final PresenterProvider authProvider;

  private final PresenterProvider appConfigProvider;

  private final PresenterProvider jsonStorageProvider;

  public PushTokenManagerFactory(
      PushTokenModule module,
      PresenterProvider listProvider,
      PresenterProvider apiProvider,
      PresenterProvider locationProvider,
      PresenterProvider authProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider jsonStorageProvider) {
    this.module = module;
    this.listProvider = listProvider;
    this.apiProvider = apiProvider;
    this.locationProvider = locationProvider;
    this.authProvider = authProvider;
    this.appConfigProvider = appConfigProvider;
    this.jsonStorageProvider = jsonStorageProvider;
  }

  public static PushTokenManagerFactory create(
      PushTokenModule module,
      PresenterProvider listProvider,
      PresenterProvider apiProvider,
      PresenterProvider locationProvider,
      PresenterProvider authProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider jsonStorageProvider) {
    return new PushTokenManagerFactory(module, listProvider, apiProvider, locationProvider, authProvider, appConfigProvider, jsonStorageProvider);
  }

  /**
   * Argument order must match the module's pushTokenManager signature, since several parameters
   * share no type check beyond the casts in get().
   */
  public static PushTokenManager providePushTokenManager(PushTokenModule instance, List<PushTokenSource> list, PushTokenApi api, DeviceInfo location, AuthProviderContract auth, AppConfigRepository appConfig, JsonStorage2 jsonStorage) {
    return Preconditions.checkNotNullFromProvides(instance.pushTokenManager(list, api, location, auth, appConfig, jsonStorage));
  }

  @Override
  public PushTokenManager get() {
    // Every provider is cast to its expected type here, so a wrongly wired provider fails at this
    // call with ClassCastException, not at graph build time.
    return providePushTokenManager(module, (List<PushTokenSource>) listProvider.get(), (PushTokenApi) apiProvider.get(), (DeviceInfo) locationProvider.get(), (AuthProviderContract) authProvider.get(), (AppConfigRepository) appConfigProvider.get(), (JsonStorage2) jsonStorageProvider.get());
  }
}
