package survey

import com.google.gson.annotations.SerializedName

/**
 * A question of the segmentation survey. Every field may be absent from the payload.
 */
data class SurveyQuestionDto(
    @SerializedName("question_id")
    val id: Int?,

    @SerializedName("question_code")
    val code: String?,

    @SerializedName("question")
    val title: String?,

    @SerializedName("answers")
    val possibleAnswers: List<SurveyAnswerDto>?,

    @SerializedName("image_base64")
    val imageBase64: String?,
)
