package ru.mibetec.model.statistics

import app.statistics.Statistics
import app.statistics2.StatisticsMapper
import io.reactivex.Single
import ru.mibetec.model.statistics.remote.StatisticsApi

class StatisticsProvider internal constructor(private val api: StatisticsApi) {
  /**
   * Each emitted response is converted to the domain statistics model; request errors reach the
   * subscriber unchanged.
   */
  fun loadStatistics(): Single<Statistics> = api.queryStatistics()
    .map(StatisticsMapper::toStatistics)
}
