/*
 * Declares what a presenter can ask of the survey body: set the title and description, add a view
 * for each SurveyQuestion, then set its answer (which may be null) and show, hide or scroll to
 * that question.
 */
package ru.mibetec.client.ui.survey.shared

import moxy.MvpView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

/**
 * The survey body: title, description and one view per question.
 */
interface SurveyView : MvpView {
    fun setTitle(title: CharSequence)
    fun setDescription(description: CharSequence)
    fun addQuestion(question: SurveyQuestion)
    fun setAnswer(question: SurveyQuestion, answer: SurveyAnswer?)
    fun showQuestion(question: SurveyQuestion)
    fun hideQuestion(question: SurveyQuestion)
    fun scrollToQuestion(question: SurveyQuestion)
}
