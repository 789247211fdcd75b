/*
 * Gson-bound survey state; an absent survey object leaves npsSurvey null in the domain config.
 */
package app.appconfig.dto

import com.google.gson.annotations.SerializedName

data class NpsSurveyDto(
    @SerializedName("is_time_to_show_nps_survey")
    val isTimeToShowNpsSurvey: Boolean,

    @SerializedName("previous_nps_survey_score")
    val previousNpsSurveyScore: Int?
)
