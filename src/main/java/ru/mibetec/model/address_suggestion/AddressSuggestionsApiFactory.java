/*
 * Dagger factory that builds an AddressSuggestionsApi from an ApiFactory and an
 * AppConfigRepository: get resolves both providers, casts the results, and passes them with the
 * module to the static provide method, which calls createApi. Nothing is cached, so each get call
 * goes through the module again.
 */
package ru.mibetec.model.address_suggestion;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class AddressSuggestionsApiFactory implements dagger.internal.Factory {
  private final AddressSuggestionsModule provider;

  /**
   * Supplies the ApiFactory; it is a raw type, so get casts, and a mismatched value throws
   * ClassCastException.
   */
  private final Provider networkProvider;

  private final Provider appConfigProvider;

  public AddressSuggestionsApiFactory(AddressSuggestionsModule provider,
      Provider networkProvider, Provider appConfigProvider) {
    this.provider = provider;
    this.networkProvider = networkProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before the cast to AddressSuggestionsApi.
   */
  public static AddressSuggestionsApi provideAddressSuggestionsApi(AddressSuggestionsModule provider,
      ApiFactory apiFactory, AppConfigRepository appConfigRepository) {
    return (AddressSuggestionsApi) Preconditions.checkNotNullFromProvides(provider.createApi(apiFactory, appConfigRepository));
  }

  /**
   * Only wraps the three arguments; no provider is resolved until get runs.
   */
  public static AddressSuggestionsApiFactory create(AddressSuggestionsModule provider,
      Provider networkProvider, Provider appConfigProvider) {
    return new AddressSuggestionsApiFactory(provider, networkProvider, appConfigProvider);
  }

  @Override
  public AddressSuggestionsApi get() {
    return provideAddressSuggestionsApi(provider, (ApiFactory) networkProvider.get(),
        (AppConfigRepository) appConfigProvider.get());
  }
}
