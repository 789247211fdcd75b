/*
 * Fills the dependency fields of a TestUtilsListFragment, one static method per field, each a
 * plain assignment with no null check, so a null argument is stored as is. The methods share no
 * state and may be called in any order; a field whose method is never called is not touched by
 * this class. The parameter type and the target field, rather than the method name, tell what each
 * call sets.
 */
package com.zenberel.delivery.client.ui.test_utils.list;

import com.talledor.base.jsonstorage.JsonStorage2;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import app.database.room.AttributionProvider;

import clipboard.ClipboardProvider;

import localization.StringProvider;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.translations.TranslationsProvider2;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;
import ru.mibetec.push_token.PushTokenManager;

import holidays.HolidayIconController;

/**
 * Abstract with only static members, so it is not instantiated; each caller passes the fragment
 * explicitly.
 */
public abstract class TestUtilsListFragmentMembersInjector {

  public static void injectAppConfig(
          TestUtilsListFragment fragment,
          AppConfigRepository appConfigProvider
  ) {
    fragment.appConfigProvider = appConfigProvider;
  }

  public static void injectAuthProvider(
          TestUtilsListFragment fragment,
          AuthProviderContract authProvider
  ) {
    fragment.authProvider = authProvider;
  }

  public static void injectAutoUpdateProvider(
          TestUtilsListFragment fragment,
          AutoUpdateProvider autoUpdateProvider
  ) {
    fragment.autoUpdateProvider = autoUpdateProvider;
  }

  /**
   * Stores the ChatDeepLinkHandler in chat, the same field name SplashActivityMembersInjector
   * fills on SplashActivity.
   */
  public static void injectChatProvider(
          TestUtilsListFragment fragment,
          ChatDeepLinkHandler chat
  ) {
    fragment.chat = chat;
  }

  /**
   * Its only effect is setting clipBoardProvider from the ClipboardProvider argument.
   */
  public static void injectTrackingService(
          TestUtilsListFragment fragment,
          ClipboardProvider clipBoardProvider
  ) {
    fragment.clipBoardProvider = clipBoardProvider;
  }

  public static void injectCountryProvider(
          TestUtilsListFragment fragment,
          CountryProvider2 countryProvider
  ) {
    fragment.countryProvider = countryProvider;
  }

  public static void injectExperimentsProvider(
          TestUtilsListFragment fragment,
          ExperimentsProvider experimentsConfigProvider
  ) {
    fragment.experimentsConfigProvider = experimentsConfigProvider;
  }

  /**
   * Stores the FirebaseConfigProviderContract in firebaseConfigProvider.
   */
  public static void injectRemoteConfig(
          TestUtilsListFragment fragment,
          FirebaseConfigProviderContract firebaseConfigProvider
  ) {
    fragment.firebaseConfigProvider = firebaseConfigProvider;
  }

  /**
   * Its only effect is setting holidayProvider from the HolidayIconController argument.
   */
  public static void injectPaymentProvider(
          TestUtilsListFragment fragment,
          HolidayIconController holidayProvider
  ) {
    fragment.holidayProvider = holidayProvider;
  }

  /**
   * Stores the OnboardingShownPreference in onboardingControl.
   */
  public static void injectOnboardingFlow(
          TestUtilsListFragment fragment,
          OnboardingShownPreference onboardingControl
  ) {
    fragment.onboardingControl = onboardingControl;
  }

  public static void injectPushTokenProvider(
          TestUtilsListFragment fragment,
          PushTokenManager pushTokenProvider
  ) {
    fragment.pushTokenProvider = pushTokenProvider;
  }

  public static void injectRegion(
          TestUtilsListFragment fragment,
          RegionRepository regionsProvider
  ) {
    fragment.regionsProvider = regionsProvider;
  }

  public static void injectJsonStorage(
          TestUtilsListFragment fragment,
          JsonStorage2 jsonStorage
  ) {
    fragment.jsonStorage = jsonStorage;
  }

  /**
   * Its only effect is setting strings from the StringProvider argument.
   */
  public static void injectSharedStorage(
          TestUtilsListFragment fragment,
          StringProvider strings
  ) {
    fragment.strings = strings;
  }

  public static void injectSurvey(
          TestUtilsListFragment fragment,
          SurveyRepository surveyProvider
  ) {
    fragment.surveyProvider = surveyProvider;
  }

  public static void injectTranslations(
          TestUtilsListFragment fragment,
          TranslationsProvider2 translationsProvider
  ) {
    fragment.translationsProvider = translationsProvider;
  }

  /**
   * Its only effect is setting attributionProvider; the parameter unnamedSettings is the
   * AttributionProvider from app.database.room.
   */
  public static void injectLocationService(
          TestUtilsListFragment fragment,
          AttributionProvider unnamedSettings
  ) {
    fragment.attributionProvider = unnamedSettings;
  }

}
