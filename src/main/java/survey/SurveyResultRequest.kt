/*
 * Gson turns this into JSON such as {"answers":[{"question_id":3,"answer_id":7}]}. All fields here
 * are non-null.
 */
package survey

import com.google.gson.annotations.SerializedName

/** Body of POST save-survey-result. */
data class SurveyResultRequest(
    @SerializedName("answers")
    val answers: List<SurveyResultItem>,
)

data class SurveyResultItem(
    @SerializedName("question_id")
    val questionId: Int,

    @SerializedName("answer_id")
    val answerId: Int,
)
