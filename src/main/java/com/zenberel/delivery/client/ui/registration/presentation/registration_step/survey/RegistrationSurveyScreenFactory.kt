/*
 * Navigation screen entry that returns a new RegistrationSurveyFragment from newInstance on each
 * createFragment call.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class RegistrationSurveyScreenFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): RegistrationSurveyFragment =
        RegistrationSurveyFragment.newInstance()
}
