/*
 * Builds a StatisticsProvider around a StatisticsApi implementation created by the given
 * ApiFactory.
 */
package ru.mibetec.model.statistics

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.statistics.remote.StatisticsApi

class StatisticsProviderFactory {
  fun createStatisticsProvider(apiBuilder: ApiFactory): StatisticsProvider {
    return StatisticsProvider(apiBuilder.createApi(StatisticsApi::class.java))
  }
}
