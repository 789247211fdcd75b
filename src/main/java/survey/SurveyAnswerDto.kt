/*
 * Gson model of one survey answer, linked to its question by questionCode. Every field is
 * nullable, and image_base64 is kept as a raw string.
 */
package survey

import com.google.gson.annotations.SerializedName

data class SurveyAnswerDto(

    @SerializedName("answer_id")
    val id: Int?,

    @SerializedName("answer_code")
    val code: String?,

    @SerializedName("answer")
    val title: String?,

    @SerializedName("question_code")
    val questionCode: String?,

    @SerializedName("description_html")
    val descriptionHtml: String?,

    @SerializedName("image_base64")
    val imageBase64: String?,
)
