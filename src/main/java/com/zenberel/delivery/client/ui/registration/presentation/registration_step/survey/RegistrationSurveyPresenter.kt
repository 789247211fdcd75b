/*
 * Presenter of the survey step, sitting between the embedded survey screen and the step
 * coordinator. It shows the coordinator's survey on first attach. It turns each survey update into
 * an ACTIVE or INACTIVE button state before forwarding the update. On continue it tracks an
 * analytics event and asks the coordinator to finish the survey.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import localization.StringProvider
import moxy.InjectViewState
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.ui.survey.shared.SurveyCoordinator
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationSegmentationSuccess
import ru.mibetec.model.survey.local.Survey

@InjectViewState
class RegistrationSurveyPresenter(
    private val strings: StringProvider,
    private val coordinator: SurveyStepPresenterContract
) : BaseMoxyPresenter<RegistrationSurveyView>(), SurveyCoordinator {
    /**
     * Read once at construction; if the coordinator returns no survey, constructing the presenter
     * throws NullPointerException.
     */
    override val survey = coordinator.getSurvey()!!

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showSurvey(
            strings.getString(StringResIds.SURVEY_TITLE),
            strings.getString(StringResIds.SURVEY_DESCRIPTION),
            survey
        )
    }

    override fun updateSurvey(survey: Survey) {
        if (survey.isCompleted) {
            viewState.setFabButtonState(FabButtonState.ACTIVE)
        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }

        coordinator.updateSurvey(survey)
    }

    fun onContinueClicked() {
        // A survey without userType yields a null value for the tracked event.
        val analyticsValue = survey.userType?.analyticsValue
        Analytics.track(RegistrationSegmentationSuccess(analyticsValue))
        coordinator.finishSurvey()
    }

    fun refreshFabState() {
        // Re-runs updateSurvey with the survey read at construction, which also forwards it to the
        // coordinator again.
        updateSurvey(survey)
    }
}
