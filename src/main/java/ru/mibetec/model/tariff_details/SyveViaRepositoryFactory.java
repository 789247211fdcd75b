package ru.mibetec.model.tariff_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.client.model.auth.AuthProviderContract;

/**
 * Factory for SyveViaRepository built from the tariff-details NetworkResource and the auth
 * contract. A new result is requested from the module on every get().
 */
public final class SyveViaRepositoryFactory implements Factory {
  private final SyveViaModule module;

  private final Provider resourceProvider;

  private final Provider contractProvider;

  public SyveViaRepositoryFactory(SyveViaModule module,
      Provider resourceProvider, Provider contractProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.contractProvider = contractProvider;
  }

  public static SyveViaRepositoryFactory create(SyveViaModule module,
                                                      Provider resourceProvider, Provider contractProvider) {
    return new SyveViaRepositoryFactory(module, resourceProvider, contractProvider);
  }

  /**
   * The resource handed in here is the one produced by the module's provideNetworkResource
   * when the graph wires this factory to it.
   */
  public static SyveViaRepository provideSyveViaRepository(SyveViaModule instance,
      NetworkResource networkResource, AuthProviderContract contractProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideProvider(networkResource, contractProvider));
  }

  @Override
  public SyveViaRepository get() {
    // resourceProvider must yield a NetworkResource and contractProvider an AuthProviderContract;
    // a mismatch surfaces only as a runtime cast failure.
    return provideSyveViaRepository(module, (NetworkResource) resourceProvider.get(),
        (AuthProviderContract) contractProvider.get());
  }
}
