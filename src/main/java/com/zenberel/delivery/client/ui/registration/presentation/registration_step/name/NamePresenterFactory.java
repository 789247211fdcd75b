/*
 * Dagger factory that builds a NamePresenter for the name registration step. get() resolves six
 * providers on each call and casts each result to the matching parameter type of providePresenter.
 * providePresenter then hands them, together with the StatisticsState module, to createPresenter.
 * registrationDataProvider is resolved as a BasePhoneMask and analyticsProvider as a
 * StringProvider; the casts, not the field names, fix these types. A binding of any other type
 * therefore fails with ClassCastException inside get().
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.survey.SurveyRepository;

import localization.StringProvider;

public final class NamePresenterFactory implements dagger.internal.Factory {
  /**
   * The object on which createPresenter is invoked; this factory calls no other member of it.
   */
  private final StatisticsState module;

  private final Provider fragmentProvider;

  private final Provider analyticsProvider;

  private final Provider authProvider;

  private final Provider registrationDataProvider;

  private final Provider appConfigProvider;

  private final Provider surveyProvider;

  public NamePresenterFactory(StatisticsState module,
      Provider fragmentProvider,
      Provider analyticsProvider,
      Provider authProvider,
      Provider registrationDataProvider,
      Provider appConfigProvider,
      Provider surveyProvider) {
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
    // All providers are resolved again on each call, so a presenter built later may receive
    // different dependency instances when the bindings are unscoped.
    return providePresenter(module, (NameFragment) fragmentProvider.get(), (StringProvider) analyticsProvider.get(), (AuthProviderContract) authProvider.get(), (BasePhoneMask) registrationDataProvider.get(), (AppConfigRepository) appConfigProvider.get(), (SurveyRepository) surveyProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static NamePresenterFactory create(StatisticsState module,
      Provider fragmentProvider,
      Provider analyticsProvider,
      Provider authProvider,
      Provider registrationDataProvider,
      Provider appConfigProvider,
      Provider surveyProvider) {
    return new NamePresenterFactory(module, fragmentProvider, analyticsProvider, authProvider, registrationDataProvider, appConfigProvider, surveyProvider);
  }

  /**
   * Parameter order must match module.createPresenter, since several arguments could be confused
   * with each other. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static NamePresenter providePresenter(StatisticsState module, NameFragment fragment,
      StringProvider analytics, AuthProviderContract auth, BasePhoneMask phoneData,
      AppConfigRepository appConfig, SurveyRepository surveyProvider) {
    return (NamePresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, analytics, auth, phoneData, appConfig, surveyProvider));
  }
}
