/*
 * Supplies the statistics screen's view model. The constructor call is handed as a lambda to
 * RetainedViewModels.getOrCreate, keyed by the fragment's uniqueId, so whether a new instance is
 * built is left to that call.
 */
package com.zenberel.delivery.client.ui.statistics

import app.ui.FragmentRouterResolver
import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.statistics.StatisticsProvider
import retained.RetainedViewModels

class StatisticsPresentationModule : FragmentRouterResolver() {

    /**
     * All five dependencies go straight into the constructor. The fragment is used only for its
     * uniqueId key.
     */
    fun createViewModel(
        fragment: StatisticsFragment,
        statisticsProvider: StatisticsProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        dateFormatter: DateFormatter2,
        countryProvider: CountryProvider2,
        strings: StringProvider,
    ): StatisticsViewModel = RetainedViewModels.getOrCreate(fragment.uniqueId) {
        StatisticsViewModel(
            statisticsProvider = statisticsProvider,
            currencyFormatProvider = currencyFormatProvider,
            dateFormatter = dateFormatter,
            countryProvider = countryProvider,
            strings = strings,
        )
    }
}
