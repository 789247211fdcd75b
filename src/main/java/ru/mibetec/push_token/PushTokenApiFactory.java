/*
 * Supplies PushTokenApi to dependency injection by resolving an ApiFactory from its provider and
 * passing it to the module's createPushTokenApi. get() resolves the provider again on every call.
 * create and the static helper let generated code build the factory or call the module directly.
 */
package ru.mibetec.push_token;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.push_token.remote.PushTokenApi;

public final class PushTokenApiFactory implements Factory<PushTokenApi> {
  private final PushTokenModule module;

  private final Provider<ApiFactory> networkProvider;

  public PushTokenApiFactory(PushTokenModule module, Provider<ApiFactory> networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  public static PushTokenApiFactory create(PushTokenModule module,
      Provider<ApiFactory> networkProvider) {
    return new PushTokenApiFactory(module, networkProvider);
  }

  public static PushTokenApi providePushTokenApi(PushTokenModule instance, ApiFactory network) {
    return Preconditions.checkNotNullFromProvides(instance.createPushTokenApi(network));
  }

  @Override
  public PushTokenApi get() {
    return providePushTokenApi(module, networkProvider.get());
  }
}
