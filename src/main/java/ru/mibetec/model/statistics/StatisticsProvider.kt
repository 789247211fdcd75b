/*
 * Loads order statistics from the remote API as a Single and converts the received transfer object
 * into the app's Statistics model.
 */
package ru.mibetec.model.statistics

import app.statistics.Statistics
import app.statistics2.StatisticsDto
import app.statistics2.toStatistics
import io.reactivex.Single
import ru.mibetec.model.statistics.remote.StatisticsApi

class StatisticsProvider internal constructor(private val api: StatisticsApi) {
  fun loadStatistics(): Single<Statistics> = api.queryStatistics()
    .map(StatisticsDto::toStatistics)
}
