/*
 * Dagger factory for BankCardRepository. The constructor and create only store the module and five
 * providers. Each get() resolves those providers and hands the values to the static
 * provideBankCardRepository, which calls BankCardProviderFactory.createProvider. No provider is
 * called before get(), so a dependency that fails to build surfaces on the first get() rather than
 * when the factory is constructed.
 */
package ru.mibetec.model.bank_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;

import javax.inject.Provider;

import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class BankCardRepositoryFactory implements Factory<BankCardRepository> {
  /**
   * Holds createProvider; the same module object is used by every get() call.
   */
  private final BankCardProviderFactory module;

  private final Provider<ApiFactory> networkClientProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<AttributionProvider> sessionProvider;

  private final Provider<AuthProviderContract> authContractProvider;

  /**
   * Supplies the Clock value, passed as the last argument to createProvider.
   */
  private final Provider<Clock> paymentProvider;

  public BankCardRepositoryFactory(BankCardProviderFactory module,
      Provider<ApiFactory> networkClientProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<AttributionProvider> sessionProvider,
      Provider<AuthProviderContract> authContractProvider,
      Provider<Clock> paymentProvider) {
    this.module = module;
    this.networkClientProvider = networkClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.sessionProvider = sessionProvider;
    this.authContractProvider = authContractProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Static entry point, also used by generated component code. Preconditions.checkNotNullFromProvides rejects a null
   * result from createProvider instead of handing it to callers.
   */
  public static BankCardRepository provideBankCardRepository(BankCardProviderFactory instance,
      ApiFactory networkClient, AppConfigRepository appConfig, AttributionProvider session,
      AuthProviderContract authContract, Clock payment) {
    return Preconditions.checkNotNullFromProvides(instance.createProvider(networkClient, appConfig, session, authContract, payment));
  }

  public static BankCardRepositoryFactory create(BankCardProviderFactory module,
      Provider<ApiFactory> networkClientProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<AttributionProvider> sessionProvider,
      Provider<AuthProviderContract> authContractProvider,
      Provider<Clock> paymentProvider) {
    // Adds no checks over the constructor, so a null provider is accepted here and fails only when
    // get() dereferences it.
    return new BankCardRepositoryFactory(module, networkClientProvider, appConfigProvider, sessionProvider, authContractProvider, paymentProvider);
  }

  @Override
  public BankCardRepository get() {
    // Calls each provider's get() on every invocation, in argument order; whether the same objects
    // come back depends on the scoping of those providers.
    return provideBankCardRepository(module, networkClientProvider.get(), appConfigProvider.get(), sessionProvider.get(), authContractProvider.get(), paymentProvider.get());
  }
}
