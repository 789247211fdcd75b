/*
 * Commands the question presenter sends to the survey screen. Everything except showError is
 * replayed to a re-attached view, keeping only the newest call of each method. Opposite pairs such
 * as blockTouches and unblockTouches therefore both stay queued, and their order decides the final
 * state. showError runs once and does not appear again after a re-attach.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

/**
 * One survey question at a time: its plain mode, or its edit mode with the answer list and the
 * chosen answer's details.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingSurveyView : MvpView {
    fun blockTouches()
    fun unblockTouches()
    fun showTitle(title: CharSequence)
    fun hideTitle()
    fun showSubtitle(text: String)
    fun showIllustration(svgString: String)
    fun showDescription(description: CharSequence)
    fun hideDescription()
    fun showDescriptionHtml(text: String)
    /**
     * description may be null, and showSelectedAnswer accepts a null answer; the other parameters
     * are declared non-null.
     */
    fun showQuestionMode(question: SurveyQuestion, description: CharSequence?)
    fun showAnswers(question: SurveyQuestion, selectedAnswer: SurveyAnswer)
    fun showSelectedAnswer(question: SurveyQuestion, answer: SurveyAnswer?)
    fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer)
    fun showPreviousButton()
    fun hidePreviousButton()
    fun setNextButtonText(text: String)
    fun showNextButton()
    fun hideNextButton()
    fun enableNextButton()
    fun disableNextButton()
    fun showActionProgress()
    fun hideActionProgress()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(text: String)
}
