/*
 * Fills the closing screen with localized texts once and routes both of its exits to the flow's
 * finish.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import base64.OnboardingSurveyKeys
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter

/**
 * The thank-you screen after the survey was submitted; both Next and close end the flow.
 */
class OnboardingOutroPresenter(
    private val coordinator: OnboardingOutroCoordinator,
    private val strings: StringProvider
) : BaseMoxyPresenter<OnboardingOutroView>() {

    /**
     * Runs only when the first view attaches. The texts go through viewState, so later views get
     * them by replay rather than by a new lookup.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(OnboardingSurveyKeys.OUTRO_TITLE))
        viewState.setDescription(strings.getString(OnboardingSurveyKeys.OUTRO_DESCRIPTION))
        viewState.setNextText(strings.getString(OnboardingSurveyKeys.OUTRO_NEXT))
    }

    fun onNextClick() = coordinator.onFinish()

    fun goBack() = coordinator.onFinish()
}
