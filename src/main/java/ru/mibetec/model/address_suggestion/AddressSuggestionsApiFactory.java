package ru.mibetec.model.address_suggestion;

import inject.PresenterProvider;

import dagger.internal.Preconditions;

import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.model.appconfig.AppConfigRepository;

/**
 * Factory that builds an AddressSuggestionsApi from the module, an ApiFactory and the app config
 * repository.
 */
public final class AddressSuggestionsApiFactory implements dagger.internal.Factory {
  private final StatisticsState provider;

  private final PresenterProvider networkProvider;

  private final PresenterProvider appConfigProvider;

  public AddressSuggestionsApiFactory(StatisticsState provider,
      PresenterProvider networkProvider, PresenterProvider appConfigProvider) {
    this.provider = provider;
    this.networkProvider = networkProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * The module result passes through Preconditions.checkNotNullFromProvides before the cast to AddressSuggestionsApi.
   */
  public static AddressSuggestionsApi provideAddressSuggestionsApi(StatisticsState provider,
      ApiFactory apiFactory, AppConfigRepository appConfigRepository) {
    return (AddressSuggestionsApi) Preconditions.checkNotNullFromProvides(provider.provideAddressSuggestionsApi(apiFactory, appConfigRepository));
  }

  public static AddressSuggestionsApiFactory create(StatisticsState provider,
      PresenterProvider networkProvider, PresenterProvider appConfigProvider) {
    return new AddressSuggestionsApiFactory(provider, networkProvider, appConfigProvider);
  }

  @Override
  public AddressSuggestionsApi get() {
    return provideAddressSuggestionsApi(provider, (ApiFactory) networkProvider.get(),
        (AppConfigRepository) appConfigProvider.get());
  }
}
