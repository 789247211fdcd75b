/*
 * Supplies the PushTokenManager for dependency injection. get() resolves six providers in a fixed
 * order: the token source list, the API, device info, auth, app config and JSON storage. It passes
 * the values in that same order to the module's createPushTokenProvider, whose result must not be
 * null. create and the static helper offer the same wiring to generated code, and the helper takes
 * values that are already resolved.
 */
package ru.mibetec.push_token;

import com.talledor.base.jsonstorage.JsonStorage2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.push_token.remote.PushTokenApi;
import ru.mibetec.push_token.source.PushTokenSource;

import device.DeviceInfo;

public final class PushTokenManagerFactory implements Factory<PushTokenManager> {
  private final PushTokenModule module;

  /**
   * Yields the token source list, which is passed first to the module.
   */
  private final Provider<List<PushTokenSource>> listProvider;

  private final Provider<PushTokenApi> apiProvider;

  /**
   * Yields DeviceInfo, which is passed as the module's third argument.
   */
  private final Provider<DeviceInfo> locationProvider;

  private final Provider<AuthProviderContract> authProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  /**
   * Yields the JSON storage, which is passed last to the module.
   */
  private final Provider<JsonStorage2> jsonStorageProvider;

  public PushTokenManagerFactory(
      PushTokenModule module,
      Provider<List<PushTokenSource>> listProvider,
      Provider<PushTokenApi> apiProvider,
      Provider<DeviceInfo> locationProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<JsonStorage2> jsonStorageProvider) {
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
      Provider<List<PushTokenSource>> listProvider,
      Provider<PushTokenApi> apiProvider,
      Provider<DeviceInfo> locationProvider,
      Provider<AuthProviderContract> authProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<JsonStorage2> jsonStorageProvider) {
    return new PushTokenManagerFactory(module, listProvider, apiProvider, locationProvider, authProvider, appConfigProvider, jsonStorageProvider);
  }

  public static PushTokenManager providePushTokenManager(PushTokenModule instance, List<PushTokenSource> list, PushTokenApi api, DeviceInfo location, AuthProviderContract auth, AppConfigRepository appConfig, JsonStorage2 jsonStorage) {
    // checkNotNullFromProvides throws if the module returns null, so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.createPushTokenProvider(list, api, location, auth, appConfig, jsonStorage));
  }

  @Override
  public PushTokenManager get() {
    // Each call resolves every provider again, in field order, before the module runs.
    return providePushTokenManager(module, listProvider.get(), apiProvider.get(), locationProvider.get(), authProvider.get(), appConfigProvider.get(), jsonStorageProvider.get());
  }
}
