/*
 * Builds the survey flow presenter for a given flow fragment, pairing that fragment's router with
 * the screen factory, survey repository and strings; each call returns a new presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.model.survey.SurveyRepository

class OnboardingSurveyFlowFactory : FragmentRouterResolver() {
    fun createPresenter(
            fragment: OnboardingSurveyFlowFragment,
            screenFactory: ScreenFactory,
            surveyProvider: SurveyRepository,
            strings: StringProvider
    ): OnboardingSurveyFlowPresenter {
        // Screens open through the fragment's own (cicerone) router, inside that fragment's
        // flow.
        return OnboardingSurveyFlowPresenter(fragment.getCicerone().router, screenFactory, surveyProvider, strings)
    }
}
