/*
 * A Gson model of survey answers; the list and each field may be absent, so readers must handle
 * null.
 */
package app.dto

import com.google.gson.annotations.SerializedName

/**
 * The user's answers to the profile survey, one per question.
 */
data class SurveyDto(
    @SerializedName("answers")
    val answers: List<Answer>?
) {
    data class Answer(
        @SerializedName("code")
        val code: String?,

        @SerializedName("answer")
        val answer: String?
    )
}
