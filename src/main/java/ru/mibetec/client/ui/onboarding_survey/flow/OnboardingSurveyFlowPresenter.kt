package ru.mibetec.client.ui.onboarding_survey.flow

import localization.StringProvider
import app.logging.LogFacade
import app.navigation.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingCoordinator
import ru.mibetec.client.ui.onboarding_survey.survey.SurveyAnswerListener
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey

/**
 * Implements both the intro and outro coordinators and the answer listener, so one presenter
 * drives navigation for every screen in the flow.
 */
class OnboardingSurveyFlowPresenter(
        innerRouter: Router,
        private val screenFactory: ScreenFactory,
        private val surveyProvider: SurveyRepository,
        private val strings: StringProvider
) : BaseMoxyFlowPresenter<Any>(innerRouter),
        OnboardingCoordinator,
        SurveyAnswerListener,
        ru.mibetec.client.ui.onboarding_survey.outro.OnboardingCoordinator {

    override lateinit var survey: Survey

    override fun onClose() {
        router.backToRoot()
    }

    override fun onBack() {
        router.back()
    }

    override fun onOptionOneSelected() {
        router.forward(screenFactory.firstScreen())
    }

    override fun onOptionTwoSelected() {
        router.forward(screenFactory.secondScreen())
    }


    /**
     * The survey is assigned before super and before the first screen opens. If the repository has
     * none, the flow logs an error and goes back with survey unset, and reading survey then
     * throws.
     */
    override fun onFirstViewAttach() {
        val currentSurvey = surveyProvider.getSurvey()
        if (currentSurvey == null) {
            LogFacade.error { "Missing survey in SurveyProvider" }
            router.back()
            return
        }
        survey = currentSurvey
        super.onFirstViewAttach()
        router.replaceWith(screenFactory.initialScreen())
    }

    override fun onFinish() {
        router.backToRoot()
    }

    override fun onSurveyUpdated(survey: Survey) {
        this.survey = survey
    }
}
