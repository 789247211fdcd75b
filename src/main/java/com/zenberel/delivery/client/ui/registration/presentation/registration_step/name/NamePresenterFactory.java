package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import app.phone.BasePhoneMask;

import inject.PresenterProvider;

import dagger.internal.f_2;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.survey.SurveyRepository;

import localization.StringProvider;

/**
 * Asks the module for a new NamePresenter on each get(). All six dependencies are pulled from
 * their providers at that moment.
 */
public final class NamePresenterFactory implements dagger.internal.c_2 {
  private final StatisticsState module;

  private final PresenterProvider fragmentProvider;

  private final PresenterProvider analyticsProvider;

  private final PresenterProvider authProvider;

  private final PresenterProvider registrationDataProvider;

  private final PresenterProvider appConfigProvider;

  private final PresenterProvider surveyProvider;

  public NamePresenterFactory(StatisticsState module,
      PresenterProvider fragmentProvider,
      PresenterProvider analyticsProvider,
      PresenterProvider authProvider,
      PresenterProvider registrationDataProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider surveyProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.analyticsProvider = analyticsProvider;
    this.authProvider = authProvider;
    this.registrationDataProvider = registrationDataProvider;
    this.appConfigProvider = appConfigProvider;
    this.surveyProvider = surveyProvider;
  }

  @Override
  public NamePresenter get() {
    // registrationDataProvider must yield a BasePhoneMask and analyticsProvider a StringProvider.
    // Any other type throws ClassCastException here.
    return providePresenter(module, (NameFragment) fragmentProvider.get(), (StringProvider) analyticsProvider.get(), (AuthProviderContract) authProvider.get(), (BasePhoneMask) registrationDataProvider.get(), (AppConfigRepository) appConfigProvider.get(), (SurveyRepository) surveyProvider.get());
  }

  public static NamePresenterFactory create(StatisticsState module,
      PresenterProvider fragmentProvider,
      PresenterProvider analyticsProvider,
      PresenterProvider authProvider,
      PresenterProvider registrationDataProvider,
      PresenterProvider appConfigProvider,
      PresenterProvider surveyProvider) {
    return new NamePresenterFactory(module, fragmentProvider, analyticsProvider, authProvider, registrationDataProvider, appConfigProvider, surveyProvider);
  }

  /**
   * Parameter order must match module.providePresenter, since several arguments could be confused
   * with each other. The result passes through f_2.e.
   */
  public static NamePresenter providePresenter(StatisticsState module, NameFragment fragment,
      StringProvider analytics, AuthProviderContract auth, BasePhoneMask phoneData,
      AppConfigRepository appConfig, SurveyRepository surveyProvider) {
    return (NamePresenter) f_2.e(module.providePresenter(fragment, analytics, auth, phoneData, appConfig, surveyProvider));
  }
}
