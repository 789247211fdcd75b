/*
 * Supplies an InsuranceTemplatesSource by resolving an AuthProviderContract and a NetworkResource
 * and passing both to the module's createProvider. Each get() resolves both providers and calls
 * the module again. The static proxy lets the same construction run without a factory instance,
 * and checkNotNullFromProvides turns a null result into an exception.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.base.NetworkResource;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class InsuranceTemplatesSourceFactory implements Factory<InsuranceTemplatesSource> {
  private final InsuranceTemplatesModule module;

  private final javax.inject.Provider<AuthProviderContract> authProvider;

  private final javax.inject.Provider<NetworkResource> resourceProvider;

  public InsuranceTemplatesSourceFactory(InsuranceTemplatesModule module,
      javax.inject.Provider<AuthProviderContract> authProvider,
      javax.inject.Provider<NetworkResource> resourceProvider) {
    this.module = module;
    this.authProvider = authProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public InsuranceTemplatesSource get() {
    // The auth provider is resolved before the network resource, following Java's left-to-right
    // argument evaluation.
    return proxyProvideInsuranceTemplatesSource(module, authProvider.get(), resourceProvider.get());
  }

  public static InsuranceTemplatesSourceFactory create(InsuranceTemplatesModule module,
      javax.inject.Provider<AuthProviderContract> authProvider,
      javax.inject.Provider<NetworkResource> resourceProvider) {
    return new InsuranceTemplatesSourceFactory(module, authProvider, resourceProvider);
  }

  public static InsuranceTemplatesSource proxyProvideInsuranceTemplatesSource(
      InsuranceTemplatesModule instance, AuthProviderContract authProvider, NetworkResource resource) {
    // Argument order must match createProvider: auth provider first, then
    // resource.
    return Preconditions.checkNotNullFromProvides(instance.createProvider(authProvider, resource));
  }
}
