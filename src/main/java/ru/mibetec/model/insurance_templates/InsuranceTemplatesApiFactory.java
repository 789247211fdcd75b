/*
 * Supplies InsuranceTemplatesApi to Dagger by resolving an ApiFactory from its provider and
 * handing it to the module's createApi. get() and the static proxy share one path, so both go
 * through checkNotNullFromProvides, which throws if the module returns null.
 */
package ru.mibetec.model.insurance_templates;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi;

public final class InsuranceTemplatesApiFactory implements Factory<InsuranceTemplatesApi> {
  private final InsuranceTemplatesModule module;

  private final javax.inject.Provider<ApiFactory> networkClientProvider;

  public InsuranceTemplatesApiFactory(InsuranceTemplatesModule module,
      javax.inject.Provider<ApiFactory> networkClientProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
  }

  @Override
  public InsuranceTemplatesApi get() {
    // The ApiFactory provider is resolved on every get(), so each call runs createApi again.
    return proxyProvideInsuranceTemplatesApi(module, networkClientProvider.get());
  }

  public static InsuranceTemplatesApiFactory create(InsuranceTemplatesModule module,
      javax.inject.Provider<ApiFactory> networkClientProvider) {
    return new InsuranceTemplatesApiFactory(module, networkClientProvider);
  }

  public static InsuranceTemplatesApi proxyProvideInsuranceTemplatesApi(
      InsuranceTemplatesModule instance, ApiFactory networkClient) {
    return Preconditions.checkNotNullFromProvides(instance.createApi(networkClient));
  }
}
