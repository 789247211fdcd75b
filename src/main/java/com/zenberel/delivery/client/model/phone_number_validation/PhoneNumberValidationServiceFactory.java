/*
 * Dagger factory that builds a PhoneNumberValidationService by passing a network ApiFactory and an
 * AuthSession to the module's createProvider. get() resolves both arguments from the held
 * providers each time it is called.
 */
package com.zenberel.delivery.client.model.phone_number_validation;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthSession;

public final class PhoneNumberValidationServiceFactory implements Factory {
  private final PhoneNumberValidationProviderFactory module;

  private final Provider networkApiProvider;

  private final Provider authProvider;

  public PhoneNumberValidationServiceFactory(PhoneNumberValidationProviderFactory module,
      Provider networkApiProvider, Provider authProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.authProvider = authProvider;
  }

  public static PhoneNumberValidationServiceFactory create(PhoneNumberValidationProviderFactory module,
      Provider networkApiProvider, Provider authProvider) {
    return new PhoneNumberValidationServiceFactory(module, networkApiProvider, authProvider);
  }

  public static PhoneNumberValidationService provideInstance(PhoneNumberValidationProviderFactory module,
      ApiFactory networkApi, AuthSession authSession) {
    // checkNotNullFromProvides throws a NullPointerException when createProvider returns null, so
    // callers never receive a null service from here.
    return Preconditions.checkNotNullFromProvides(module.createProvider(networkApi, authSession));
  }

  @Override
  public PhoneNumberValidationService get() {
    // The raw providers are cast here. A provider yielding another type fails with
    // ClassCastException before the module is asked for anything.
    return provideInstance(module, (ApiFactory) networkApiProvider.get(), (AuthSession) authProvider.get());
  }
}
