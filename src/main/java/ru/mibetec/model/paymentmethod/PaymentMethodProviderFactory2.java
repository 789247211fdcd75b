/*
 * Dagger factory that yields a PaymentMethodProvider by giving an AppConfigRepository and an
 * AuthProviderContract to the payment-method module's createPaymentMethodProvider. get() resolves
 * both from their Providers on every call and forwards them through the static provide method,
 * which rejects a null result with NullPointerException.
 */
package ru.mibetec.model.paymentmethod;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class PaymentMethodProviderFactory2 implements Factory<PaymentMethodProvider> {
  private final PaymentMethodProviderFactory paymentMethodModule;

  private final Provider appConfigProvider;

  private final Provider authContractProvider;

  public PaymentMethodProviderFactory2(
      PaymentMethodProviderFactory paymentMethodModule,
      Provider appConfigProvider,
      Provider authContractProvider) {
    this.paymentMethodModule = paymentMethodModule;
    this.appConfigProvider = appConfigProvider;
    this.authContractProvider = authContractProvider;
  }

  public static PaymentMethodProviderFactory2 create(
      PaymentMethodProviderFactory paymentMethodModule,
      Provider appConfigProvider,
      Provider authContractProvider) {
    return new PaymentMethodProviderFactory2(
        paymentMethodModule, appConfigProvider, authContractProvider);
  }

  /**
   * The parameter named appConfigProvider holds the resolved AppConfigRepository, not the Provider
   * field of the same name.
   */
  public static PaymentMethodProvider providePaymentMethodProvider(
      PaymentMethodProviderFactory paymentMethodModule, AppConfigRepository appConfigProvider,
      AuthProviderContract authProvider) {
    return Preconditions.checkNotNullFromProvides(
        paymentMethodModule.createPaymentMethodProvider(appConfigProvider, authProvider));
  }

  @Override
  public PaymentMethodProvider get() {
    // Dependencies are resolved config first, then auth, each time get() runs, and a wrong type
    // from either Provider throws ClassCastException.
    return providePaymentMethodProvider(
        paymentMethodModule,
        (AppConfigRepository) appConfigProvider.get(),
        (AuthProviderContract) authContractProvider.get());
  }
}
