package ru.mibetec.model.tariff_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.tariff_details.remote.SyveViaApi;

/**
 * Dagger factory for SyveViaApi. Each get() asks the module to create a new API from the
 * current ApiFactory.
 */
public final class SyveViaApiFactory implements Factory {
  private final SyveViaModule module;

  private final Provider networkProvider;

  public SyveViaApiFactory(SyveViaModule module,
      Provider networkProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
  }

  public static SyveViaApiFactory create(SyveViaModule module,
      Provider networkProvider) {
    return new SyveViaApiFactory(module, networkProvider);
  }

  /**
   * Static form used by components. The module result goes through Preconditions.checkNotNullFromProvides before it is
   * returned.
   */
  public static SyveViaApi provideSyveViaApi(SyveViaModule instance,
      ApiFactory networkApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi(networkApi));
  }

  @Override
  public SyveViaApi get() {
    // networkProvider must yield an ApiFactory, or this cast throws ClassCastException at runtime.
    return provideSyveViaApi(module, (ApiFactory) networkProvider.get());
  }
}
