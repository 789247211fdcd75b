/*
 * Supplies SurveyRepository to a Dagger graph by passing an ApiFactory, an AttributionProvider and
 * an AuthProviderContract, each from its own Provider, into the module's createSurveyProvider.
 * Nothing is cached here; each get() reads all three providers and calls the module again.
 */
package ru.mibetec.model.survey;

import app.database.room.AttributionProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;

public final class SurveyRepositoryFactory implements Factory {
  private final SurveyProviderFactory module;

  private final Provider networkProvider;

  private final Provider helperProvider;

  private final Provider authProvider;

  public SurveyRepositoryFactory(SurveyProviderFactory module,
      Provider networkProvider, Provider helperProvider,
      Provider authProvider) {
    this.module = module;
    this.networkProvider = networkProvider;
    this.helperProvider = helperProvider;
    this.authProvider = authProvider;
  }

  public static SurveyRepositoryFactory create(SurveyProviderFactory module,
                                               Provider networkProvider, Provider helperProvider,
                                               Provider authProvider) {
    return new SurveyRepositoryFactory(module, networkProvider, helperProvider, authProvider);
  }

  public static SurveyRepository provideSurveyRepository(SurveyProviderFactory instance,
      ApiFactory networkApi, AttributionProvider firebaseConfigProvider,
      AuthProviderContract authProvider) {
    // checkNotNullFromProvides throws NullPointerException if createSurveyProvider returns null,
    // so callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.createSurveyProvider(networkApi, firebaseConfigProvider, authProvider));
  }

  @Override
  public SurveyRepository get() {
    // Provider order matters: networkProvider must yield an ApiFactory, helperProvider an
    // AttributionProvider and authProvider an AuthProviderContract, or these casts throw
    // ClassCastException.
    return provideSurveyRepository(module, (ApiFactory) networkProvider.get(),
        (AttributionProvider) helperProvider.get(), (AuthProviderContract) authProvider.get());
  }
}
