/*
 * Produces a DeviceId from CoreModule.INSTANCE.provideDeviceId, given a Context and a JsonStorage2
 * taken from the two stored providers. SecondaryStorageFactory takes this DeviceId type as its
 * second input. Every get reads both providers again, and a null result throws in
 * checkNotNullFromProvides.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;
import com.talledor.base.jsonstorage.JsonStorage2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.DeviceId;
import javax.inject.Provider;

public final class StorageFactory implements Factory<DeviceId> {
  /**
   * Must supply a Context; it is cast unchecked in get.
   */
  private final Provider contextProvider;

  /**
   * Must supply a JsonStorage2, the second argument passed to provideDeviceId.
   */
  private final Provider storageProvider;

  public StorageFactory(Provider contextProvider,
      Provider storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static StorageFactory create(Provider contextProvider,
      Provider storageProvider) {
    return new StorageFactory(contextProvider, storageProvider);
  }

  public static DeviceId provideStorage(Context context, JsonStorage2 storage) {
    return (device.DeviceId) Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDeviceId(context, storage));
  }

  @Override
  public DeviceId get() {
    // The context provider is read before the storage provider; a mismatched type from either
    // raises ClassCastException.
    return provideStorage((Context) contextProvider.get(), (com.talledor.base.jsonstorage.JsonStorage2) storageProvider.get());
  }
}
