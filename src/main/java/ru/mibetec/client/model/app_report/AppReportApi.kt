/*
 * Retrofit interface for the report endpoints: a GET that returns the available report topics and
 * a POST that sends a new report.
 */
package ru.mibetec.client.model.app_report

import io.reactivex.Completable
import io.reactivex.Single
import reportapi.CreateReportRequest
import reportapi.ReportTopicsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface AppReportApi {
    @GET("report-topics")
    fun getReportTopics(): Single<ReportTopicsResponse>

    @POST("create-report")
    fun createReport(@Body request: CreateReportRequest): Completable
}
