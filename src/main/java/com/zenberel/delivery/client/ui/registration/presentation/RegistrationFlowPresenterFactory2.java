/*
 * Dagger factory that assembles a RegistrationFlowPresenter from nine injected providers plus a
 * module. The constructor and create() only store the providers, and nothing is resolved until
 * get() runs. get() resolves every provider, casts each raw result to the parameter type of
 * provideRegistrationFlowPresenter, and forwards them so that module.createPresenter does the
 * actual construction. Because the providers are raw, the casts are not checked at compile time,
 * so a binding of the wrong type fails with ClassCastException inside get() rather than when the
 * factory is wired.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.auth.AuthSession;
import ru.mibetec.client.model.auth.local.LocalAuthStore;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

public final class RegistrationFlowPresenterFactory2 implements dagger.internal.Factory {
  /**
   * The only object whose method is called here; it receives all resolved dependencies and builds
   * the presenter.
   */
  private final RegistrationFlowPresenterFactory module;

  /**
   * Resolved as a RegistrationFlowFragment; the cast in get() fixes the type, and every other
   * provider field works the same way.
   */
  private final Provider fragmentProvider;

  private final Provider flowStreamsProvider;

  private final Provider authProvider;

  private final Provider localAuthProvider;

  private final Provider appConfigProvider;

  private final Provider firebaseConfigProvider;

  private final Provider surveyProvider;

  private final Provider authSessionProvider;

  /**
   * Resolved as a StringProvider, not by what the field name suggests; the cast in get() decides
   * the type.
   */
  private final Provider analyticsProvider;

  public RegistrationFlowPresenterFactory2(RegistrationFlowPresenterFactory module,
      Provider fragmentProvider,
      Provider flowStreamsProvider,
      Provider authProvider,
      Provider localAuthProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider,
      Provider surveyProvider,
      Provider authSessionProvider,
      Provider analyticsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.flowStreamsProvider = flowStreamsProvider;
    this.authProvider = authProvider;
    this.localAuthProvider = localAuthProvider;
    this.appConfigProvider = appConfigProvider;
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.surveyProvider = surveyProvider;
    this.authSessionProvider = authSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RegistrationFlowPresenter get() {
    // Providers are read in field order, and each call resolves all of them again, so two
    // presenters built by this factory can receive different instances from unscoped bindings.
    return provideRegistrationFlowPresenter(module, (RegistrationFlowFragment) fragmentProvider.get(), (RegistrationFlowStreams) flowStreamsProvider.get(), (AuthProviderContract) authProvider.get(), (LocalAuthStore) localAuthProvider.get(), (AppConfigRepository) appConfigProvider.get(), (FirebaseConfigProviderContract) firebaseConfigProvider.get(), (SurveyRepository) surveyProvider.get(), (AuthSession) authSessionProvider.get(), (StringProvider) analyticsProvider.get());
  }

  /**
   * Same as calling the constructor: it stores the ten arguments and resolves none of the
   * providers.
   */
  public static RegistrationFlowPresenterFactory2 create(RegistrationFlowPresenterFactory module,
      Provider fragmentProvider,
      Provider flowStreamsProvider,
      Provider authProvider,
      Provider localAuthProvider,
      Provider appConfigProvider,
      Provider firebaseConfigProvider,
      Provider surveyProvider,
      Provider authSessionProvider,
      Provider analyticsProvider) {
    return new RegistrationFlowPresenterFactory2(module, fragmentProvider, flowStreamsProvider, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, authSessionProvider, analyticsProvider);
  }

  public static RegistrationFlowPresenter provideRegistrationFlowPresenter(
      RegistrationFlowPresenterFactory module, RegistrationFlowFragment fragment,
      RegistrationFlowStreams flowStreams, AuthProviderContract authProvider,
      LocalAuthStore localAuthProvider, AppConfigRepository appConfigProvider,
      FirebaseConfigProviderContract firebaseConfigProvider, SurveyRepository surveyProvider,
      AuthSession authSessionProvider, StringProvider analyticsProvider) {
    // Arguments go to createPresenter in the same order they were received. The result passes
    // through Preconditions.checkNotNullFromProvides before the cast.
    return (RegistrationFlowPresenter) Preconditions.checkNotNullFromProvides(module.createPresenter(fragment, flowStreams, authProvider, localAuthProvider, appConfigProvider, firebaseConfigProvider, surveyProvider, authSessionProvider, analyticsProvider));
  }
}
