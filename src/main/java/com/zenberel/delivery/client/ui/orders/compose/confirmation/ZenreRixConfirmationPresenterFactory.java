package com.zenberel.delivery.client.ui.orders.compose.confirmation;

import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.phone.BasePhoneMask;
import currency.CurrencyFormatProvider;
import provider.PresenterProvider;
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

/**
 * Builds the confirmation presenter from the module and eighteen providers, resolving each one
 * only when get() runs.
 */
public final class ZenreRixConfirmationPresenterFactory implements Factory<ZenreRixConfirmationPresenter> {
  private final ZenreRixConfirmationFactory module;

  private final PresenterProvider<ZenreRixConfirmationFragment> fragmentProvider;

  private final PresenterProvider<Country> countryProvider;

  private final PresenterProvider<AppConfigRepository> appConfigProvider;

  private final PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider;

  private final PresenterProvider<OrderRepository> orderProvider;

  private final PresenterProvider<BankCardRepository> bankCardProvider;

  private final PresenterProvider<SurveyRepository> surveyProvider;

  private final PresenterProvider<PhoneNumberValidationService> phoneNumberValidationProvider;

  /**
   * Field names here do not always match their types; the type and the position are what decide
   * what is passed on.
   */
  private final PresenterProvider<BasePhoneMask> zenreRixRepositoryProvider;

  private final PresenterProvider<StringProvider> paymentMethodProvider;

  private final PresenterProvider<GlobalApiErrorHandlerContract> errorHandlerProvider;

  private final PresenterProvider<DateFormatter2> dateFormatterProvider;

  private final PresenterProvider<Clock> moneyFormatterProvider;

  private final PresenterProvider<AuthProviderContract> authProviderProvider;

  private final PresenterProvider<StringTransformer> baseUtilsProvider;

  private final PresenterProvider<CurrencyFormatProvider> analyticsProvider;

  private final PresenterProvider<RegionRepository> regionProvider;

  private final PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider;

  /**
   * Every provider is matched by position, so this order must stay the same as in create(), get()
   * and providePresenter().
   */
  public ZenreRixConfirmationPresenterFactory(ZenreRixConfirmationFactory module,
      PresenterProvider<ZenreRixConfirmationFragment> fragmentProvider,
      PresenterProvider<Country> countryProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider,
      PresenterProvider<OrderRepository> orderProvider,
      PresenterProvider<BankCardRepository> bankCardProvider,
      PresenterProvider<SurveyRepository> surveyProvider,
      PresenterProvider<PhoneNumberValidationService> phoneNumberValidationProvider,
      PresenterProvider<BasePhoneMask> zenreRixRepositoryProvider,
      PresenterProvider<StringProvider> paymentMethodProvider,
      PresenterProvider<GlobalApiErrorHandlerContract> errorHandlerProvider,
      PresenterProvider<DateFormatter2> dateFormatterProvider,
      PresenterProvider<Clock> moneyFormatterProvider,
      PresenterProvider<AuthProviderContract> authProviderProvider,
      PresenterProvider<StringTransformer> baseUtilsProvider,
      PresenterProvider<CurrencyFormatProvider> analyticsProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider) {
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

  @Override
  public ZenreRixConfirmationPresenter get() {
    // All providers are resolved in declaration order on each call, so every get() builds a new
    // presenter from fresh values.
    return providePresenter(module, fragmentProvider.get(), countryProvider.get(), appConfigProvider.get(), firebaseConfigProvider.get(), orderProvider.get(), bankCardProvider.get(), surveyProvider.get(), phoneNumberValidationProvider.get(), zenreRixRepositoryProvider.get(), paymentMethodProvider.get(), errorHandlerProvider.get(), dateFormatterProvider.get(), moneyFormatterProvider.get(), authProviderProvider.get(), baseUtilsProvider.get(), analyticsProvider.get(), regionProvider.get(), zenreRixInfoProvider.get());
  }

  /**
   * Argument order must match module.createPresenter exactly; several arguments are interfaces
   * that would still compile if two were swapped.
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
    // The module result is passed through Preconditions.e before the cast.
    return (ZenreRixConfirmationPresenter) Preconditions.e(module.createPresenter(fragment, country, appConfigRepository, firebaseConfigProvider, orderRepository, bankCardRepository, surveyRepository, phoneNumberValidationService, phoneMask, stringProvider, globalApiErrorHandler, dateFormatter, clock, authProvider, stringTransformer, currencyFormatProvider, regionRepository, zenreRixInfoProvider));
  }

  /**
   * Static entry point that only wraps the constructor; it keeps the same positional parameter
   * order.
   */
  public static ZenreRixConfirmationPresenterFactory create(
      ZenreRixConfirmationFactory module,
      PresenterProvider<ZenreRixConfirmationFragment> fragmentProvider,
      PresenterProvider<Country> countryProvider,
      PresenterProvider<AppConfigRepository> appConfigProvider,
      PresenterProvider<FirebaseConfigProviderContract> firebaseConfigProvider,
      PresenterProvider<OrderRepository> orderProvider,
      PresenterProvider<BankCardRepository> bankCardProvider,
      PresenterProvider<SurveyRepository> surveyProvider,
      PresenterProvider<PhoneNumberValidationService> phoneNumberValidationProvider,
      PresenterProvider<BasePhoneMask> zenreRixRepositoryProvider,
      PresenterProvider<StringProvider> paymentMethodProvider,
      PresenterProvider<GlobalApiErrorHandlerContract> errorHandlerProvider,
      PresenterProvider<DateFormatter2> dateFormatterProvider,
      PresenterProvider<Clock> moneyFormatterProvider,
      PresenterProvider<AuthProviderContract> authProviderProvider,
      PresenterProvider<StringTransformer> baseUtilsProvider,
      PresenterProvider<CurrencyFormatProvider> analyticsProvider,
      PresenterProvider<RegionRepository> regionProvider,
      PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider) {
    return new ZenreRixConfirmationPresenterFactory(module, fragmentProvider, countryProvider, appConfigProvider, firebaseConfigProvider, orderProvider, bankCardProvider, surveyProvider, phoneNumberValidationProvider, zenreRixRepositoryProvider, paymentMethodProvider, errorHandlerProvider, dateFormatterProvider, moneyFormatterProvider, authProviderProvider, baseUtilsProvider, analyticsProvider, regionProvider, zenreRixInfoProvider);
  }
}
