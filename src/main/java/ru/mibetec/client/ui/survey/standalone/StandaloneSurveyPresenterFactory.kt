/*
 * Builds a StandaloneSurveyPresenter from the given survey repository and string provider, and
 * returns a new instance on each call.
 */
package ru.mibetec.client.ui.survey.standalone

import ru.mibetec.model.survey.SurveyRepository
import localization.StringProvider

class StandaloneSurveyPresenterFactory {
    fun createPresenter(
        fragment: StandaloneSurveyFragment,
        surveyProvider: SurveyRepository,
        strings: StringProvider
    ): StandaloneSurveyPresenter {
        val presenter = StandaloneSurveyPresenter(surveyProvider, strings)
        return presenter
    }
}
