/*
 * Dagger factory for a StatisticsViewModel: get() fetches the fragment and five dependencies from
 * raw providers, casts each, and passes them with the module to provideStatisticsViewModel, which
 * calls module.createViewModel. A provider bound to the wrong type surfaces as ClassCastException
 * in get(), not at compile time. The providers are asked again on every get(), so each call
 * invokes createViewModel anew with whatever instances those providers return.
 */
package com.zenberel.delivery.client.ui.statistics;

import currency.CurrencyFormatProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.model.statistics.StatisticsProvider;

public final class StatisticsViewModelFactory implements Factory<StatisticsViewModel> {
  /**
   * Supplies createViewModel; the same module object serves every get() call.
   */
  private final StatisticsPresentationModule module;

  /**
   * Yields the StatisticsFragment that becomes the first argument to createViewModel.
   */
  private final Provider fragmentProvider;

  private final Provider statisticsProviderProvider;

  private final Provider currencyFormatProviderProvider;

  private final Provider dateFormatterProvider;

  private final Provider countryProviderProvider;

  private final Provider stringProviderProvider;

  public StatisticsViewModelFactory(
      StatisticsPresentationModule module,
      Provider fragmentProvider,
      Provider statisticsProviderProvider,
      Provider currencyFormatProviderProvider,
      Provider dateFormatterProvider,
      Provider countryProviderProvider,
      Provider stringProviderProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.statisticsProviderProvider = statisticsProviderProvider;
    this.currencyFormatProviderProvider = currencyFormatProviderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.countryProviderProvider = countryProviderProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Forwards positionally to the constructor; swapping two provider arguments compiles, since all
   * are raw Provider, and only fails later in get().
   */
  public static StatisticsViewModelFactory create(
      StatisticsPresentationModule module,
      Provider fragmentProvider,
      Provider statisticsProviderProvider,
      Provider currencyFormatProviderProvider,
      Provider dateFormatterProvider,
      Provider countryProviderProvider,
      Provider stringProviderProvider) {
    return new StatisticsViewModelFactory(module, fragmentProvider, statisticsProviderProvider, currencyFormatProviderProvider, dateFormatterProvider, countryProviderProvider, stringProviderProvider);
  }

  /**
   * Callable directly with ready dependencies; arguments reach createViewModel in the same order,
   * fragment first and stringProvider last, and a null result throws NullPointerException.
   */
  public static StatisticsViewModel provideStatisticsViewModel(
      StatisticsPresentationModule module,
      StatisticsFragment fragment,
      StatisticsProvider statisticsProvider,
      CurrencyFormatProvider currencyFormatProvider,
      DateFormatter2 dateFormatter,
      CountryProvider2 countryProvider,
      StringProvider stringProvider) {
      // Fails fast on a null module result before the cast to StatisticsViewModel.
      return (StatisticsViewModel) Preconditions
              .checkNotNullFromProvides(module.createViewModel(fragment, statisticsProvider, currencyFormatProvider, dateFormatter, countryProvider, stringProvider));

  }

  @Override
  public StatisticsViewModel get() {
    // Providers are evaluated left to right, fragment first, and their cast results go straight to
    // the static builder.
    return provideStatisticsViewModel(module, (StatisticsFragment) fragmentProvider.get(), (StatisticsProvider) statisticsProviderProvider.get(), (CurrencyFormatProvider) currencyFormatProviderProvider.get(), (DateFormatter2) dateFormatterProvider.get(), (CountryProvider2) countryProviderProvider.get(), (StringProvider) stringProviderProvider.get());
  }

}
