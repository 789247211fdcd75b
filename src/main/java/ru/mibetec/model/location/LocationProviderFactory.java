/*
 * Supplies a LocationProvider by resolving an Android Context and passing it to the module's
 * provideLocationProvider; each get() resolves the Context and calls the module again.
 */
package ru.mibetec.model.location;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final LocationModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public LocationProviderFactory(LocationModule module,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationProvider get() {
    return proxyProvideLocationProvider(module, contextProvider.get());
  }

  public static LocationProviderFactory create(LocationModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new LocationProviderFactory(module, contextProvider);
  }

  public static LocationProvider proxyProvideLocationProvider(LocationModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get() never
    // receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(context));
  }
}
