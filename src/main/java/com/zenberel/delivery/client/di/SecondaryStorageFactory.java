/*
 * Produces DeviceInfo from CoreModule.INSTANCE.provideDeviceInfoProvider by combining a Context
 * with a DeviceId. StorageFactory yields the DeviceId type this factory consumes. Together they go
 * from a Context and a JsonStorage2 to a DeviceId, then from that DeviceId and the Context to
 * DeviceInfo. Nothing is cached between calls.
 */
package com.zenberel.delivery.client.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.DeviceId;
import device.DeviceInfo;
import javax.inject.Provider;

/**
 * Despite its name, storageProvider must yield a DeviceId, the same type StorageFactory
 * supplies.
 */
public final class SecondaryStorageFactory implements Factory<DeviceInfo> {
  /**
   * Must supply an android Context; it is read again on every get.
   */
  private final Provider contextProvider;

  private final Provider storageProvider;

  public SecondaryStorageFactory(Provider contextProvider,
      Provider storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static SecondaryStorageFactory create(Provider contextProvider,
      Provider storageProvider) {
    return new SecondaryStorageFactory(contextProvider, storageProvider);
  }

  public static DeviceInfo provideSecondaryStorage(Context context, DeviceId storage) {
    // A null DeviceInfo from CoreModule throws here rather than reaching the caller.
    return (device.DeviceInfo) Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideDeviceInfoProvider(context, storage));
  }

  @Override
  public DeviceInfo get() {
    // Both providers are read on each call, context first; a wrong type from either fails its cast
    // before CoreModule is reached.
    return provideSecondaryStorage((Context) contextProvider.get(), (device.DeviceId) storageProvider.get());
  }
}
