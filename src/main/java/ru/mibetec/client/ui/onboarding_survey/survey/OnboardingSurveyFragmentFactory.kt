/*
 * Builds the onboarding survey screen for navigation by calling OnboardingSurveyFragment.create();
 * the given FragmentFactory is not used.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class OnboardingSurveyFragmentFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): OnboardingSurveyFragment {
        return OnboardingSurveyFragment.create()
    }
}
