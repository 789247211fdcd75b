/*
 * Screen of the survey registration step, which shows one survey with its title and description
 * and sets the state of the floating button.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import ru.mibetec.model.survey.local.Survey
import moxy.MvpView

/**
 * The view of RegistrationSurvey: what the presenter shows through its view state.
 */
interface RegistrationSurveyView : MvpView {
    fun showSurvey(title: String, description: String, survey: Survey)

    fun setFabButtonState(buttonState: FabButtonState)
}
