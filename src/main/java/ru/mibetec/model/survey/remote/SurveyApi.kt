package ru.mibetec.model.survey.remote

import io.reactivex.x_2
import ru.mibetec.base.model.network.ApiResponse
import surveydto.SurveyResultRequest
import surveydto.SurveySegmentationResponse
import wh.a_2
import wh.f_2
import wh.o_2

interface SurveyApi {

    /**
     * Survey(dto) requires the response's questions to be non-null.
     */
    @f_2("survey-segmentation")
    fun queryUnfinishedSurvey(): x_2<SurveySegmentationResponse>

    @o_2("save-survey-result")
    fun submitSurveyResult(@a_2 request: SurveyResultRequest): x_2<ApiResponse>
}
