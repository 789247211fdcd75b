package com.zenberel.delivery.client.model.phone_number_validation;

import provider.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthSession;

/**
 * Dagger factory for PhoneNumberValidationService, built from the module's
 * providePhoneNumberValidationService method. Nothing is cached, so every get() asks the module
 * again.
 */
public final class PhoneNumberValidationServiceFactory implements Factory {
  private final StatisticsState module;

  private final PresenterProvider networkApiProvider;

  private final PresenterProvider authProvider;

  public PhoneNumberValidationServiceFactory(StatisticsState module,
      PresenterProvider networkApiProvider, PresenterProvider authProvider) {
    this.module = module;
    this.networkApiProvider = networkApiProvider;
    this.authProvider = authProvider;
  }

  public static PhoneNumberValidationServiceFactory create(StatisticsState module,
      PresenterProvider networkApiProvider, PresenterProvider authProvider) {
    return new PhoneNumberValidationServiceFactory(module, networkApiProvider, authProvider);
  }

  public static PhoneNumberValidationService provideInstance(StatisticsState module,
      ApiFactory networkApi, AuthSession authSession) {
    // A null result from the module becomes an exception here instead of a null injected value.
    return Preconditions.checkNotNullFromProvides(module.providePhoneNumberValidationService(networkApi, authSession));
  }

  @Override
  public PhoneNumberValidationService get() {
    // Argument order matters: networkApiProvider must yield an ApiFactory and authProvider an
    // AuthSession, or the casts throw.
    return provideInstance(module, (ApiFactory) networkApiProvider.get(), (AuthSession) authProvider.get());
  }
}
