package com.zenberel.delivery.client.di;

import android.content.Context;
import com.talledor.base.jsonstorage.JsonStorage2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.DeviceIdProvider;
import inject.PresenterProvider;

/**
 * Keep argument order: contextProvider feeds Context and storageProvider feeds JsonStorage2.
 */
public final class StorageFactory implements Factory<DeviceIdProvider> {
  private final PresenterProvider contextProvider;

  private final PresenterProvider storageProvider;

  public StorageFactory(PresenterProvider contextProvider,
      PresenterProvider storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static StorageFactory create(PresenterProvider contextProvider,
      PresenterProvider storageProvider) {
    return new StorageFactory(contextProvider, storageProvider);
  }

  public static DeviceIdProvider provideStorage(Context context, JsonStorage2 storage) {
    return (device.DeviceIdProvider) Preconditions.e(CoreModule.INSTANCE.provideDeviceId(context, storage));
  }

  @Override
  public DeviceIdProvider get() {
    // Swapping the providers still compiles but throws ClassCastException here on the first get().
    return provideStorage((Context) contextProvider.get(), (com.talledor.base.jsonstorage.JsonStorage2) storageProvider.get());
  }
}
