/*
 * The password step reads and stores the password and the survey through this contract, then hands
 * control back to the flow once the password is set.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import ru.mibetec.model.survey.local.Survey

/**
 * What the password step asks of the registration flow.
 */
interface PasswordStepPresenterContract {

    fun getSavedPassword(): String?

    fun savePassword(password: String?)

    /** The survey already loaded in this flow, or null. */
    fun getSavedSurvey(): Survey?

    /** Keeps the survey to show after the password (null: none). */
    fun onSurveyReady(survey: Survey?)

    /** The password was set: goes on to the survey or the name step. */
    fun onPasswordStepCompleted()
}
