package ru.mibetec.model.survey.storage

/**
 * A survey answer chosen before sign-in, kept in the user database (table SurveyAnswerRecord,
 * column selectedAnswer) until it can be sent.
 */
data class SurveyAnswerRecord(
    val questionId: Int,
    val answerId: Int
)
