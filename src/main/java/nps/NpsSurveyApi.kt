/*
 * Retrofit declaration of the NPS survey endpoint; each call returns a Single that emits the
 * server's ApiResponse for one submitted answer.
 */
package nps

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

interface NpsSurveyApi {

    /**
     * Saves the user's answer to the NPS survey; a body with every field null records a declined
     * survey.
     */
    @POST("save-nps-survey-result")
    fun submitNpsSurveyResult(@Body request: NpsSurveyResultRequest): Single<ApiResponse>
}
