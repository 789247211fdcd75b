package survey

import sa.c_2

/**
 * Every field is nullable because any key may be absent from the payload; callers must handle
 * null.
 */
internal data class SurveyAnswerDto(

    @c_2("answer_id")
    val id: Int?,

    @c_2("answer_code")
    val code: String?,

    @c_2("answer")
    val title: String?,

    @c_2("question_code")
    val questionCode: String?,

    @c_2("description_html")
    val descriptionHtml: String?,

    @c_2("image_base64")
    val imageBase64: String?,
)
