/*
 * provideSurvey returns the survey the question screen works on. The other three calls report
 * changes, submission and leaving back to the flow.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import ru.mibetec.model.survey.local.Survey

/**
 * The flow around the survey questions: it holds the survey, keeps its answers, and moves on once
 * it is submitted or the user leaves from the first question.
 */
interface OnboardingSurveyCoordinator {
    fun provideSurvey(): Survey
    fun onSurveyUpdated(survey: Survey)
    fun onSurveySubmitted()
    fun onBack()
}
