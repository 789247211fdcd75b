package ru.mibetec.model.address_suggestion;

import cf.PresenterProvider;

import dagger.internal.f_2;

import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.model.region.RegionRepository;

/**
 * Factory that builds an AddressSuggestionSource from the module, the suggestions API and the
 * region repository.
 */
public final class AddressSuggestionSourceFactory implements dagger.internal.c_2 {
  private final StatisticsState provider;

  private final PresenterProvider apiProvider;

  private final PresenterProvider regionProvider;

  public AddressSuggestionSourceFactory(StatisticsState provider,
      PresenterProvider apiProvider, PresenterProvider regionProvider) {
    this.provider = provider;
    this.apiProvider = apiProvider;
    this.regionProvider = regionProvider;
  }

  /**
   * The result of the module method passes through f_2.e before the cast to
   * AddressSuggestionSource.
   */
  public static AddressSuggestionSource provideAddressSuggestionSource(StatisticsState provider,
      AddressSuggestionsApi api, RegionRepository regionRepository) {
    return (AddressSuggestionSource) f_2.e(provider.provideAddressSuggestionSource(api, regionRepository));
  }

  public static AddressSuggestionSourceFactory create(StatisticsState provider,
      PresenterProvider apiProvider, PresenterProvider regionProvider) {
    return new AddressSuggestionSourceFactory(provider, apiProvider, regionProvider);
  }

  @Override
  public AddressSuggestionSource get() {
    return provideAddressSuggestionSource(provider, (AddressSuggestionsApi) apiProvider.get(),
        (RegionRepository) regionProvider.get());
  }
}
