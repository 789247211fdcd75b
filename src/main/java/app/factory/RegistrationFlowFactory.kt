/*
 * Implements RegistrationFlowStreams by mapping each registration step method to its own screen
 * factory. Every call constructs a new screen object, so no screen is reused when a step is shown
 * again. Only the phone step takes inputs, and the other steps carry no state of their own.
 */
package app.factory

import com.github.terrakok.cicerone.Screen
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowStreams
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneFragmentFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationScreenFactory
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.RegistrationSurveyScreenFactory

/**
 * The screens of the registration steps, in the order RegistrationFlowPresenter asks for them:
 * phone, phone confirmation, password, survey, name.
 */
class RegistrationFlowFactory : RegistrationFlowStreams {

    /** The phone step; the phone may be prefilled and the title/subtitle replaced. */
    override fun observeRegistration(phone: String?, title: String?, subtitle: String?): Screen {
        // All three arguments are nullable and forwarded unchanged; PhoneFragmentFactory decides
        // what a null means.
        return PhoneFragmentFactory(phone, title, subtitle)
    }

    /** The phone confirmation (sms code) step. */
    override fun observeBack(): Screen = PhoneConfirmationScreenFactory()

    /** The password step. */
    override fun observeError(): Screen = PasswordFragmentFactory()

    /** The survey step. */
    override fun observeSteps(): Screen = RegistrationSurveyScreenFactory()

    /** The name step. */
    override fun observeFinish(): Screen = NameFragmentFactory()
}
