/*
 * Lets the survey step read the survey held by the registration flow, store it back with the
 * answers so far, and report it answered; getSurvey may return null.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import ru.mibetec.model.survey.local.Survey

/**
 * What the survey step asks of the registration flow.
 */
interface SurveyStepPresenterContract {

    fun getSurvey(): Survey?

    /** Keeps the survey with the answers chosen so far. */
    fun updateSurvey(survey: Survey)

    /** The survey was answered: goes on to the name step. */
    fun finishSurvey()
}
