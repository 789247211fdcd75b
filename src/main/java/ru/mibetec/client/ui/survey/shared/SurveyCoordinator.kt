/*
 * The host owns the survey state: fragments read survey and hand every new Survey back through
 * updateSurvey.
 */
package ru.mibetec.client.ui.survey.shared

import ru.mibetec.model.survey.local.Survey

/**
 * The screen that hosts a SurveyFragment: it holds the survey being answered and hears each change.
 */
interface SurveyCoordinator {
    val survey: Survey

    fun updateSurvey(survey: Survey)
}
