/*
 * Builds a SplashPresenter for Dagger: get() pulls one value from each of five providers, casts it
 * to the expected type and passes them with the module to provideSplashPresenter, which delegates
 * to module.createPresenter. The providers are raw, so one wired to the wrong type fails with
 * ClassCastException inside get() rather than at compile time. Every get() asks each provider
 * again, so whether instances are shared is decided by those providers.
 */
package com.zenberel.delivery.client.ui.splash;

import javax.inject.Provider;

import com.zenberel.delivery.client.model.initialization.Initializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.attribution.AttributionProvider2;

public final class SplashPresenterFactory2 implements Factory<SplashPresenter> {
  /**
   * The object whose createPresenter does the real construction; the same one serves every get()
   * call.
   */
  private final SplashPresenterFactory module;

  private final Provider activityProvider;

  private final Provider initializerProvider;

  private final Provider countryProviderProvider;

  private final Provider attributionProviderProvider;

  private final Provider chatDeepLinkHandlerProvider;

  public SplashPresenterFactory2(
      SplashPresenterFactory module,
      Provider activityProvider,
      Provider initializerProvider,
      Provider countryProviderProvider,
      Provider attributionProviderProvider,
      Provider chatDeepLinkHandlerProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.initializerProvider = initializerProvider;
    this.countryProviderProvider = countryProviderProvider;
    this.attributionProviderProvider = attributionProviderProvider;
    this.chatDeepLinkHandlerProvider = chatDeepLinkHandlerProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor, so the provider order must match the
   * field each one fills; since all are raw Provider, a swap still compiles.
   */
  public static SplashPresenterFactory2 create(
      SplashPresenterFactory module,
      Provider activityProvider,
      Provider initializerProvider,
      Provider countryProviderProvider,
      Provider attributionProviderProvider,
      Provider chatDeepLinkHandlerProvider) {
    return new SplashPresenterFactory2(module, activityProvider, initializerProvider, countryProviderProvider, attributionProviderProvider, chatDeepLinkHandlerProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already at hand; a null from
   * createPresenter throws NullPointerException instead of being returned.
   */
  public static SplashPresenter provideSplashPresenter(
      SplashPresenterFactory module,
      SplashActivity activity,
      Initializer initializer,
      CountryProvider2 countryProvider,
      AttributionProvider2 attributionProvider,
      ChatDeepLinkHandler chatDeepLinkHandler) {
      // checkNotNullFromProvides wraps the module result; the cast assumes createPresenter returns a
      // SplashPresenter.
      return (SplashPresenter) Preconditions
              .checkNotNullFromProvides(module.createPresenter(activity, initializer, countryProvider, attributionProvider, chatDeepLinkHandler));

  }

  @Override
  public SplashPresenter get() {
    // Java evaluates these arguments left to right, so the providers are queried activity first
    // and chat handler last.
    return provideSplashPresenter(module, (SplashActivity) activityProvider.get(), (Initializer) initializerProvider.get(), (CountryProvider2) countryProviderProvider.get(), (AttributionProvider2) attributionProviderProvider.get(), (ChatDeepLinkHandler) chatDeepLinkHandlerProvider.get());
  }

}
