/*
 * Storage contract for pending survey answers: read all, save many, or wipe them.
 */
package ru.mibetec.model.survey.storage

interface SurveyAnswersDao {
    fun getAll(): List<SurveyAnswerRecord>

    fun save(answers: List<SurveyAnswerRecord>)

    fun clear()
}
