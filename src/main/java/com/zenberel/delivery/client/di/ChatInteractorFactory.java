/*
 * Supplies a ChatDeepLinkHandler to Dagger by delegating to ChatModule.provideChatWrapper. Each
 * get() resolves the app config and country providers afresh and hands the chat provider over
 * unresolved. It rejects a null result, and nothing is cached here.
 */
package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class ChatInteractorFactory implements Factory<ChatDeepLinkHandler> {
  private final ChatModule module;

  private final Provider<AppConfigRepository> appConfigProvider;

  private final Provider<CountryProvider> countryProvider;

  /**
   * This raw Provider is passed through as is, so the module decides whether and when to call
   * get() on it.
   */
  private final Provider chatProvider;

  public ChatInteractorFactory(ChatModule module,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<CountryProvider> countryProvider,
      Provider chatProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.countryProvider = countryProvider;
    this.chatProvider = chatProvider;
  }

  @Override
  public ChatDeepLinkHandler get() {
    // Java evaluates arguments left to right, so appConfigProvider is resolved before
    // countryProvider on every call.
    return provideChat(module, appConfigProvider.get(), countryProvider.get(), chatProvider);
  }

  public static ChatInteractorFactory create(ChatModule module,
      Provider<AppConfigRepository> appConfigProvider,
      Provider<CountryProvider> countryProvider,
      Provider chatProvider) {
    return new ChatInteractorFactory(module, appConfigProvider, countryProvider, chatProvider);
  }

  public static ChatDeepLinkHandler provideChat(ChatModule instance,
      AppConfigRepository appConfig, CountryProvider country, Provider chatProvider) {
    // A null from provideChatWrapper becomes a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideChatWrapper(appConfig, country, chatProvider));
  }
}
