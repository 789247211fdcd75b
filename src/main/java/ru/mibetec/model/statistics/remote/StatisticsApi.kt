/*
 * Declares one GET request to the order-stats endpoint, which yields a StatisticsDto.
 */
package ru.mibetec.model.statistics.remote

import app.statistics2.StatisticsDto
import io.reactivex.Single
import retrofit2.http.GET

internal interface StatisticsApi {
  @GET("order-stats")
  fun queryStatistics(): Single<StatisticsDto>
}
