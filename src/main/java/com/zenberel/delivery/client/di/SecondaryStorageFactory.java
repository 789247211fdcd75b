package com.zenberel.delivery.client.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import device.DeviceIdProvider;
import device.DeviceInfo;
import inject.PresenterProvider;

/**
 * Despite its name, storageProvider must yield a DeviceIdProvider, the same type StorageFactory
 * supplies.
 */
public final class SecondaryStorageFactory implements Factory<DeviceInfo> {
  private final PresenterProvider contextProvider;

  private final PresenterProvider storageProvider;

  public SecondaryStorageFactory(PresenterProvider contextProvider,
      PresenterProvider storageProvider) {
    this.contextProvider = contextProvider;
    this.storageProvider = storageProvider;
  }

  public static SecondaryStorageFactory create(PresenterProvider contextProvider,
      PresenterProvider storageProvider) {
    return new SecondaryStorageFactory(contextProvider, storageProvider);
  }

  public static DeviceInfo provideSecondaryStorage(Context context, DeviceIdProvider storage) {
    return (device.DeviceInfo) Preconditions.e(CoreModule.INSTANCE.provideDeviceInfoProvider(context, storage));
  }

  @Override
  public DeviceInfo get() {
    // Both providers are read on every call; a value of the wrong type throws ClassCastException
    // here.
    return provideSecondaryStorage((Context) contextProvider.get(), (device.DeviceIdProvider) storageProvider.get());
  }
}
