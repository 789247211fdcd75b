/*
 * Retrofit interface: a GET fetches the survey as a SurveySegmentationResponse, and a POST sends a
 * SurveyResultRequest body; both return RxJava Singles.
 */
package ru.mibetec.model.survey.remote

import io.reactivex.Single
import ru.mibetec.base.model.network.ApiResponse
import survey.SurveyResultRequest
import survey.SurveySegmentationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SurveyApi {

    @GET("survey-segmentation")
    fun queryUnfinishedSurvey(): Single<SurveySegmentationResponse>

    @POST("save-survey-result")
    fun submitSurveyResult(@Body request: SurveyResultRequest): Single<ApiResponse>
}
