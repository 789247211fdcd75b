/*
 * Builds the confirmation presenter for Dagger. The constructor, or create(), keeps the module and
 * eighteen providers without calling them. Each get() asks every provider for a value in a fixed
 * order and hands them to providePresenter, which calls the module's createPresenter with the
 * fragment first. Nothing is cached here, so whether two presenters share a dependency depends on
 * how each provider is bound. Several field names do not describe the type they supply, so go by
 * the declared types when rewiring.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.phone.BasePhoneMask;
import currency.CurrencyFormatProvider;
import javax.inject.Provider;
import localization.StringProvider;
import time.Clock;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract;
import ru.mibetec.base.utils.StringTransformer;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

public final class ZenreRixConfirmationPresenterFactory implements Factory<ZenreRixConfirmationPresenter> {
  /**
   * Held directly rather than through a Provider, so every get() calls createPresenter on the same
   * module instance.
   */
  private final ZenreRixConfirmationFactory module;

  private final Provider<ZenreRixConfirmationFragment> fragmentProvider;

  private final Provider<Country> countryProvider;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<FirebaseConfigProviderContract> firebaseConfigProvider;

  private final Provider<OrderRepository> orderProvider;

  private final Provider<BankCardRepository> bankCardProvider;

  private final Provider<SurveyRepository> surveyProvider;

  private final Provider<PhoneNumberValidationService> phoneNumberValidationProvider;

  /**
   * Despite its name, this supplies the BasePhoneMask that reaches createPresenter as phoneMask.
   */
  private final Provider<BasePhoneMask> zenreRixRepositoryProvider;

  /**
   * Supplies the StringProvider passed as stringProvider; the name does not match that type.
   */
  private final Provider<StringProvider> paymentMethodProvider;

  private final Provider<GlobalApiErrorHandlerContract> errorHandlerProvider;

  private final Provider<DateFormatter2> dateFormatterProvider;

  /**
   * Supplies the Clock passed to createPresenter; the name does not match that type.
   */
  private final Provider<Clock> moneyFormatterProvider;

  private final Provider<AuthProviderContract> authProviderProvider;

  /**
   * Supplies the StringTransformer. ZenreRixConfirmationModuleProvideFactory is a Factory of
   * exactly this type, so it can serve as this provider.
   */
  private final Provider<StringTransformer> baseUtilsProvider;

  /**
   * Supplies the CurrencyFormatProvider passed as currencyFormatProvider; the name does not match
   * that type.
   */
  private final Provider<CurrencyFormatProvider> analyticsProvider;

  private final Provider<RegionRepository> regionProvider;

  private final Provider<ZenreRixInfoProvider> zenreRixInfoProvider;

  /**
   * Only stores the providers, so no dependency is created until get() runs.
   */
  public ZenreRixConfirmationPresenterFactory(ZenreRixConfirmationFactory module,
      Provider<ZenreRixConfirmationFragment> fragmentProvider,
      Provider<Country> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderRepository> orderProvider,
      Provider<BankCardRepository> bankCardProvider,
      Provider<SurveyRepository> surveyProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationProvider,
      Provider<BasePhoneMask> zenreRixRepositoryProvider,
      Provider<StringProvider> paymentMethodProvider,
      Provider<GlobalApiErrorHandlerContract> errorHandlerProvider,
      Provider<DateFormatter2> dateFormatterProvider,
      Provider<Clock> moneyFormatterProvider,
      Provider<AuthProviderContract> authProviderProvider,
      Provider<StringTransformer> baseUtilsProvider,
      Provider<CurrencyFormatProvider> analyticsProvider,
      Provider<RegionRepository> regionProvider,
      Provider<ZenreRixInfoProvider> zenreRixInfoProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.countryProvider = countryProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.orderProvider = orderProvider;
    this.bankCardProvider = bankCardProvider;
    this.surveyProvider = surveyProvider;
    this.phoneNumberValidationProvider = phoneNumberValidationProvider;
    this.zenreRixRepositoryProvider = zenreRixRepositoryProvider;
    this.paymentMethodProvider = paymentMethodProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.moneyFormatterProvider = moneyFormatterProvider;
    this.authProviderProvider = authProviderProvider;
    this.baseUtilsProvider = baseUtilsProvider;
    this.analyticsProvider = analyticsProvider;
    this.regionProvider = regionProvider;
    this.zenreRixInfoProvider = zenreRixInfoProvider;
  }

  /**
   * Every call resolves all eighteen providers in parameter order before the module is reached. A
   * provider that throws stops creation before createPresenter runs.
   */
  @Override
  public ZenreRixConfirmationPresenter get() {
    return providePresenter(module, fragmentProvider.get(), countryProvider.get(), appConfigProvider.get(), firebaseConfigProvider.get(), orderProvider.get(), bankCardProvider.get(), surveyProvider.get(), phoneNumberValidationProvider.get(), zenreRixRepositoryProvider.get(), paymentMethodProvider.get(), errorHandlerProvider.get(), dateFormatterProvider.get(), moneyFormatterProvider.get(), authProviderProvider.get(), baseUtilsProvider.get(), analyticsProvider.get(), regionProvider.get(), zenreRixInfoProvider.get());
  }

  /**
   * Static form that takes ready instances instead of providers. The arguments go to
   * createPresenter in this same order, so a new dependency must be added at matching positions in
   * both signatures and in get().
   */
  public static ZenreRixConfirmationPresenter providePresenter(
      ZenreRixConfirmationFactory module, ZenreRixConfirmationFragment fragment,
      Country country, AppConfigRepository appConfigRepository,
      FirebaseConfigProviderContract firebaseConfigProvider, OrderRepository orderRepository,
      BankCardRepository bankCardRepository, SurveyRepository surveyRepository,
      PhoneNumberValidationService phoneNumberValidationService, BasePhoneMask phoneMask,
      StringProvider stringProvider, GlobalApiErrorHandlerContract globalApiErrorHandler,
      DateFormatter2 dateFormatter, Clock clock, AuthProviderContract authProvider,
      StringTransformer stringTransformer, CurrencyFormatProvider currencyFormatProvider,
      RegionRepository regionRepository, ZenreRixInfoProvider zenreRixInfoProvider) {
    // A null result from the module becomes a NullPointerException here rather than an injected
    // null presenter.
    return (ZenreRixConfirmationPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, country, appConfigRepository, firebaseConfigProvider, orderRepository, bankCardRepository, surveyRepository, phoneNumberValidationService, phoneMask, stringProvider, globalApiErrorHandler, dateFormatter, clock, authProvider, stringTransformer, currencyFormatProvider, regionRepository, zenreRixInfoProvider));
  }

  /**
   * Same as calling the constructor with the same arguments in the same order.
   */
  public static ZenreRixConfirmationPresenterFactory create(
      ZenreRixConfirmationFactory module,
      Provider<ZenreRixConfirmationFragment> fragmentProvider,
      Provider<Country> countryProvider,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<FirebaseConfigProviderContract> firebaseConfigProvider,
      Provider<OrderRepository> orderProvider,
      Provider<BankCardRepository> bankCardProvider,
      Provider<SurveyRepository> surveyProvider,
      Provider<PhoneNumberValidationService> phoneNumberValidationProvider,
      Provider<BasePhoneMask> zenreRixRepositoryProvider,
      Provider<StringProvider> paymentMethodProvider,
      Provider<GlobalApiErrorHandlerContract> errorHandlerProvider,
      Provider<DateFormatter2> dateFormatterProvider,
      Provider<Clock> moneyFormatterProvider,
      Provider<AuthProviderContract> authProviderProvider,
      Provider<StringTransformer> baseUtilsProvider,
      Provider<CurrencyFormatProvider> analyticsProvider,
      Provider<RegionRepository> regionProvider,
      Provider<ZenreRixInfoProvider> zenreRixInfoProvider) {
    return new ZenreRixConfirmationPresenterFactory(module, fragmentProvider, countryProvider, appConfigProvider, firebaseConfigProvider, orderProvider, bankCardProvider, surveyProvider, phoneNumberValidationProvider, zenreRixRepositoryProvider, paymentMethodProvider, errorHandlerProvider, dateFormatterProvider, moneyFormatterProvider, authProviderProvider, baseUtilsProvider, analyticsProvider, regionProvider, zenreRixInfoProvider);
  }
}
