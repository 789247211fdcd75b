/*
 * Dagger factory that builds a CaptchaUrlProvider by taking an ApiFactory from the injected
 * provider and passing it to the module's create method. The provider is resolved again on every
 * get() call, so each call yields whatever module.create returns for the ApiFactory current at
 * that moment.
 */
package com.zenberel.delivery.client.ui.registration.captcha;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;

public final class CaptchaUrlProviderFactory implements Factory<CaptchaUrlProvider> {
  private final CaptchaProviderFactory module;

  private final Provider apiClientProvider;

  public CaptchaUrlProviderFactory(CaptchaProviderFactory module,
      Provider apiClientProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public CaptchaUrlProvider get() {
    return provideCaptchaUrlProvider(module, (ApiFactory) apiClientProvider.get());
  }

  public static CaptchaUrlProviderFactory create(CaptchaProviderFactory module,
      Provider apiClientProvider) {
    return new CaptchaUrlProviderFactory(module, apiClientProvider);
  }

  public static CaptchaUrlProvider provideCaptchaUrlProvider(CaptchaProviderFactory module,
      ApiFactory apiClient) {
    // checkNotNullFromProvides throws if module.create returns null, so a null provider never
    // reaches the code that injects it.
    return Preconditions.checkNotNullFromProvides(module.create(apiClient));
  }
}
