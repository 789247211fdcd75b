/*
 * Dagger factory that builds a PaymentMethodsPresenter by delegating to the module's
 * createPresenter method. It holds the module instance plus one Provider per dependency. Each
 * get() call pulls a fresh value from every provider, in constructor-parameter order, and hands
 * them to newInstance. newInstance calls the module and rejects a null result, so callers get
 * either a presenter or an exception. Nothing is cached here, so every get() yields whatever the
 * module returns for that call.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.base.formatter.date.DateFormatter2;

import localization.StringProvider;
import timezone.TimeZoneProvider;
import currency.CurrencyFormatProvider;
import javax.inject.Provider;

public final class PaymentMethodsPresenterFactory2 implements Factory<PaymentMethodsPresenter> {
  /**
   * Module object whose createPresenter does the actual construction; it is invoked on every
   * get(), not once.
   */
  private final PaymentMethodsPresenterFactory module;

  private final Provider<PaymentMethodsFragment> fragmentProvider;

  private final Provider<StringProvider> interactorProvider;

  private final Provider<BankCardRepository> bankCardRepositoryProvider;

  private final Provider<TimeZoneProvider> paymentProcessorProvider;

  private final Provider<DateFormatter2> dateFormatterProvider;

  private final Provider<AuthProviderContract> authProviderContractProvider;

  private final Provider<CurrencyFormatProvider> profileRepositoryProvider;

  public PaymentMethodsPresenterFactory2(PaymentMethodsPresenterFactory module,
      Provider<PaymentMethodsFragment> fragmentProvider,
      Provider<StringProvider> interactorProvider,
      Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<TimeZoneProvider> paymentProcessorProvider,
      Provider<DateFormatter2> dateFormatterProvider,
      Provider<AuthProviderContract> authProviderContractProvider,
      Provider<CurrencyFormatProvider> profileRepositoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.bankCardRepositoryProvider = bankCardRepositoryProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.authProviderContractProvider = authProviderContractProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without calling any
   * of them, so no dependency is resolved until get().
   */
  public static PaymentMethodsPresenterFactory2 create(PaymentMethodsPresenterFactory module,
      Provider<PaymentMethodsFragment> fragmentProvider,
      Provider<StringProvider> interactorProvider,
      Provider<BankCardRepository> bankCardRepositoryProvider,
      Provider<TimeZoneProvider> paymentProcessorProvider,
      Provider<DateFormatter2> dateFormatterProvider,
      Provider<AuthProviderContract> authProviderContractProvider,
      Provider<CurrencyFormatProvider> profileRepositoryProvider) {
    return new PaymentMethodsPresenterFactory2(module, fragmentProvider, interactorProvider, bankCardRepositoryProvider, paymentProcessorProvider, dateFormatterProvider, authProviderContractProvider, profileRepositoryProvider);
  }

  /**
   * Builds the presenter from concrete dependencies, without any providers; every argument is
   * passed through to the module unchanged.
   */
  public static PaymentMethodsPresenter newInstance(PaymentMethodsPresenterFactory instance,
      PaymentMethodsFragment fragment, StringProvider interactor,
      BankCardRepository bankCardRepository, TimeZoneProvider paymentProcessor,
      DateFormatter2 dateFormatter, AuthProviderContract authProviderContract,
      CurrencyFormatProvider profileRepository) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned, so the factory
    // returns that checked value.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, interactor, bankCardRepository, paymentProcessor, dateFormatter, authProviderContract, profileRepository));
  }

  /**
   * Resolves all seven providers afresh on each call, so a provider that creates new objects
   * yields new dependencies for each presenter; an exception from any provider aborts the call
   * before the module runs.
   */
  @Override
  public PaymentMethodsPresenter get() {
    return newInstance(module, fragmentProvider.get(), interactorProvider.get(), bankCardRepositoryProvider.get(), paymentProcessorProvider.get(), dateFormatterProvider.get(), authProviderContractProvider.get(), profileRepositoryProvider.get());
  }
}
