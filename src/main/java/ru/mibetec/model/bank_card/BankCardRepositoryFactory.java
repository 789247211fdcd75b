package ru.mibetec.model.bank_card;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;

import inject.PresenterProvider;

import time.Clock;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Dagger factory for BankCardRepository: holds the module and one provider per dependency, and
 * builds a new repository on every get() call.
 */
public final class BankCardRepositoryFactory implements Factory<BankCardRepository> {
  private final BankCardProviderFactory module;

  private final PresenterProvider<ApiFactory> networkClientProvider;

  private final PresenterProvider<AppConfigRepository> appConfigProvider;

  private final PresenterProvider<AttributionProvider> sessionProvider;

  private final PresenterProvider<AuthProviderContract> authContractProvider;

  /**
   * The field is named paymentProvider but supplies the Clock passed as the last argument to
   * createProvider.
   */
  private final PresenterProvider<Clock> paymentProvider;

  public BankCardRepositoryFactory(BankCardProviderFactory module,
      PresenterProvider<ApiFactory> networkClientProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<AttributionProvider> sessionProvider,
      PresenterProvider<AuthProviderContract> authContractProvider,
      PresenterProvider<Clock> paymentProvider) {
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

  /**
   * Static creation method; it only stores the providers and resolves none of them yet.
   */
  public static BankCardRepositoryFactory create(BankCardProviderFactory module,
      PresenterProvider<ApiFactory> networkClientProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<AttributionProvider> sessionProvider,
      PresenterProvider<AuthProviderContract> authContractProvider,
      PresenterProvider<Clock> paymentProvider) {
    return new BankCardRepositoryFactory(module, networkClientProvider, appConfigProvider, sessionProvider, authContractProvider, paymentProvider);
  }

  /**
   * Each call resolves all five providers in declaration order and then delegates to the static
   * method. Nothing is cached here, so scoping has to come from the providers.
   */
  @Override
  public BankCardRepository get() {
    return provideBankCardRepository(module, networkClientProvider.get(), appConfigProvider.get(), sessionProvider.get(), authContractProvider.get(), paymentProvider.get());
  }
}
