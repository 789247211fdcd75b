/*
 * Drives the intro screen. On first attach it fills the screen's texts from localized strings, and
 * it routes back, skip and continue actions to the coordinator, logging analytics along the way.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import base64.OnboardingSurveyKeys
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardingEvents
import ru.mibetec.model.analytics.events.OnboardingSkipTapped
import ru.mibetec.model.analytics.events.OnboardingStartScreenShownEvent

class OnboardingIntroPresenter(
    private val coordinator: OnboardingCoordinator,
    private val strings: StringProvider
) :
    BaseMoxyPresenter<OnboardingIntroView>() {

    fun goBack() = coordinator.back()

    /**
     * Runs once per presenter, not once per recreated view, so the texts are set and the
     * start-screen event is tracked a single time. Later views get the texts replayed through the
     * view state.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(OnboardingSurveyKeys.TITLE))
        viewState.setDescription(strings.getString(OnboardingSurveyKeys.DESCRIPTION))
        viewState.setContinueText(strings.getString(OnboardingSurveyKeys.CONTINUE))
        viewState.setSkipText(strings.getString(OnboardingSurveyKeys.SKIP))

        Analytics.track(OnboardingStartScreenShownEvent(OnboardingEvents.FlowType.SURVEY))
    }

    fun onSkipClick() {
        coordinator.skip()
        // The skip event is tracked only after the coordinator has handled the skip.
        Analytics.track(OnboardingSkipTapped())
    }

    fun onContinueClick() = coordinator.proceed()
}
