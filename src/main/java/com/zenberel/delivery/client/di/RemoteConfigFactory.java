/*
 * Produces a DetailOrderIntentFactory, despite the class name, by handing a
 * FirebaseConfigProviderContract to CoreModule.INSTANCE.provideDetailOrderIntentFactory. The
 * contract comes from the stored provider each time get runs. Nothing is cached, and a null result
 * throws.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import md.DetailOrderIntentFactory;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;

public final class RemoteConfigFactory implements Factory<DetailOrderIntentFactory> {
  /**
   * Must yield a FirebaseConfigProviderContract; get casts it unchecked, so another type raises
   * ClassCastException.
   */
  private final Provider remoteConfigProvider;

  public RemoteConfigFactory(Provider remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static RemoteConfigFactory create(Provider remoteConfigProvider) {
    return new RemoteConfigFactory(remoteConfigProvider);
  }

  /**
   * Static form usable without a factory instance; get simply feeds it the provider's value.
   */
  public static DetailOrderIntentFactory provideRemoteConfig(
      FirebaseConfigProviderContract remoteConfig) {
    return (md.DetailOrderIntentFactory) Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDetailOrderIntentFactory(remoteConfig));
  }

  @Override
  public DetailOrderIntentFactory get() {
    return provideRemoteConfig(
        (FirebaseConfigProviderContract) remoteConfigProvider.get());
  }
}
