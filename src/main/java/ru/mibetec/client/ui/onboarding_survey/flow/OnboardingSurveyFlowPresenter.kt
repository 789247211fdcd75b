/*
 * Loads the current survey when the view first attaches and opens the initial screen as the new
 * root, then moves through screens by coordinator callbacks: proceed and onSurveySubmitted push
 * the factory's first and second screens, back exits one step, and skip and onFinish finish the
 * chain. onSurveyUpdated replaces the held survey.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import com.github.terrakok.cicerone.Router
import localization.StringProvider
import app.logging.LogFacade
import moxy.MvpView
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.client.ui.onboarding_survey.intro.OnboardingCoordinator
import ru.mibetec.client.ui.onboarding_survey.outro.OnboardingOutroCoordinator
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyCoordinator
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey

/**
 * Implements the intro, survey and outro coordinators, so one presenter drives navigation for
 * every screen in the flow.
 */
class OnboardingSurveyFlowPresenter(
        innerRouter: Router,
        private val screenFactory: ScreenFactory,
        private val surveyProvider: SurveyRepository,
        private val strings: StringProvider
) : BaseMoxyFlowPresenter<MvpView>(innerRouter),
        OnboardingCoordinator,
        OnboardingSurveyCoordinator,
        OnboardingOutroCoordinator {

    /**
     * Set only in onFirstViewAttach or onSurveyUpdated; provideSurvey throws
     * UninitializedPropertyAccessException if called before either.
     */
    private lateinit var survey: Survey

    override fun provideSurvey(): Survey = survey

    override fun skip() {
        router.finishChain()
    }

    override fun back() {
        router.exit()
    }

    override fun onBack() = back()

    override fun proceed() {
        router.navigateTo(screenFactory.firstScreen())
    }

    override fun onSurveySubmitted() {
        router.navigateTo(screenFactory.secondScreen())
    }


    override fun onFirstViewAttach() {
        val currentSurvey = surveyProvider.getSurvey()
        // With no survey the flow exits before super and before any screen opens, so survey stays
        // unset.
        if (currentSurvey == null) {
            LogFacade.error { "Missing survey in SurveyProvider" }
            router.exit()
            return
        }
        // Assigned before the root screen opens, so that screen can already read it through
        // provideSurvey.
        survey = currentSurvey
        super.onFirstViewAttach()
        router.newRootScreen(screenFactory.initialScreen())
    }

    override fun onFinish() {
        router.finishChain()
    }

    override fun onSurveyUpdated(survey: Survey) {
        this.survey = survey
    }
}
