/*
 * Supplies a ChatDeepLinkHandler to Dagger through ChatModule.provideIntercomChat, a second route
 * to the same type beside ChatInteractorFactory's provideChatWrapper. The constructor or create()
 * stores one module and five providers. get() resolves all five on every call, left to right, and
 * feeds the results to the static provideChat, which null-checks what the module returns. Nothing
 * is cached, so any scoping comes from the providers or the module.
 */
package com.zenberel.delivery.client.di;

import com.talledor.base.jsonstorage.JsonStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.push_token.PushTokenManager;

public final class ChatPresenterFactory2 implements Factory<ChatDeepLinkHandler> {
  private final ChatModule module;

  private final Provider<JsonStorage> jsonStorageProvider;

  private final Provider<CountryProvider> countryProvider;

  /**
   * Supplies the ApiFactory handed to provideIntercomChat as its apiFactory argument.
   */
  private final Provider<ApiFactory> networkProvider;

  private final Provider<PushTokenManager> pushTokenProvider;

  private final Provider<AuthProviderContract> authProvider;

  public ChatPresenterFactory2(ChatModule module,
      Provider<JsonStorage> jsonStorageProvider,
      Provider<CountryProvider> countryProvider, Provider<ApiFactory> networkProvider,
      Provider<PushTokenManager> pushTokenProvider,
      Provider<AuthProviderContract> authProvider) {
    this.module = module;
    this.jsonStorageProvider = jsonStorageProvider;
    this.countryProvider = countryProvider;
    this.networkProvider = networkProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.authProvider = authProvider;
  }

  @Override
  public ChatDeepLinkHandler get() {
    // Unlike ChatInteractorFactory, every dependency here is resolved before the module method
    // runs. A provider that throws therefore stops the call before provideIntercomChat is reached.
    return provideChat(module, jsonStorageProvider.get(), countryProvider.get(), networkProvider.get(), pushTokenProvider.get(), authProvider.get());
  }

  public static ChatPresenterFactory2 create(ChatModule module,
      Provider<JsonStorage> jsonStorageProvider,
      Provider<CountryProvider> countryProvider, Provider<ApiFactory> networkProvider,
      Provider<PushTokenManager> pushTokenProvider,
      Provider<AuthProviderContract> authProvider) {
    return new ChatPresenterFactory2(module, jsonStorageProvider, countryProvider, networkProvider, pushTokenProvider, authProvider);
  }

  public static ChatDeepLinkHandler provideChat(ChatModule instance, JsonStorage jsonStorage,
      CountryProvider country, ApiFactory apiFactory, PushTokenManager pushTokenManager,
      AuthProviderContract authProvider) {
    // A null from provideIntercomChat raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideIntercomChat(jsonStorage, country, apiFactory, pushTokenManager, authProvider));
  }
}
