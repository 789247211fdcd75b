/*
 * Dagger factory that builds an AddressSuggestionSource: get pulls an AddressSuggestionsApi and a
 * RegionRepository from its providers, then hands both to the module's createProvider through the
 * static provide method. No instance is cached here, so every get call asks the providers again
 * and invokes the module again.
 */
package ru.mibetec.model.address_suggestion;

import javax.inject.Provider;

import dagger.internal.Preconditions;

import ru.mibetec.model.address_suggestion.remote.AddressSuggestionsApi;
import ru.mibetec.model.region.RegionRepository;

public final class AddressSuggestionSourceFactory implements dagger.internal.Factory {
  private final AddressSuggestionsModule provider;

  /**
   * Raw Provider, so get casts its result; a value of the wrong type fails with
   * ClassCastException.
   */
  private final Provider apiProvider;

  private final Provider regionProvider;

  public AddressSuggestionSourceFactory(AddressSuggestionsModule provider,
      Provider apiProvider, Provider regionProvider) {
    this.provider = provider;
    this.apiProvider = apiProvider;
    this.regionProvider = regionProvider;
  }

  /**
   * The result of the module method passes through Preconditions.checkNotNullFromProvides before the cast to
   * AddressSuggestionSource.
   */
  public static AddressSuggestionSource provideAddressSuggestionSource(AddressSuggestionsModule provider,
      AddressSuggestionsApi api, RegionRepository regionRepository) {
    return (AddressSuggestionSource) Preconditions.checkNotNullFromProvides(provider.createProvider(api, regionRepository));
  }

  public static AddressSuggestionSourceFactory create(AddressSuggestionsModule provider,
      Provider apiProvider, Provider regionProvider) {
    return new AddressSuggestionSourceFactory(provider, apiProvider, regionProvider);
  }

  @Override
  public AddressSuggestionSource get() {
    // The api provider is queried before the region provider, because Java evaluates arguments
    // left to right.
    return provideAddressSuggestionSource(provider, (AddressSuggestionsApi) apiProvider.get(),
        (RegionRepository) regionProvider.get());
  }
}
