/*
 * Builds an NpsSurveyPresenter, passing the dependencies through and reading orderId and
 * previousScore from the fragment's arguments.
 */
package ru.mibetec.client.ui.nps_survey

import nps.NpsSurveyProvider
import ru.mibetec.model.appconfig.AppConfigRepository
import localization.StringProvider

class NpsSurveyPresenterFactory {

    fun createPresenter(
        appConfigProvider: AppConfigRepository,
        npsSurveyProvider: NpsSurveyProvider,
        strings: StringProvider,
        fragment: NpsSurveyFragment
    ): NpsSurveyPresenter = NpsSurveyPresenter(
        appConfigProviderContract = appConfigProvider,
        npsSurveyProvider = npsSurveyProvider,
        strings = strings,
        orderId = fragment.arguments?.get("orderId") as Long,
        previousScore = fragment.arguments?.get("previousScore") as Int?
    )
}
